// Stand-in platform server: user centre (issue 4).
package platform;

public class UserApi {
    static void register(PlatformServer s) {
    }
}
