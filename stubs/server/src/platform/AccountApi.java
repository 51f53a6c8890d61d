// Stand-in platform server: accounts (issue 3).
package platform;

public class AccountApi {
    static void register(PlatformServer s) {
    }
}
