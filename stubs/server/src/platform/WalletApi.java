// Stand-in platform server: wallet and pay (issue 5).
package platform;

public class WalletApi {
    static void register(PlatformServer s) {
    }
}
