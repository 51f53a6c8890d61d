// Stand-in platform server: the start (issue 10).
package platform;

public class HomeApi {
    static void register(PlatformServer s) {
    }
}
