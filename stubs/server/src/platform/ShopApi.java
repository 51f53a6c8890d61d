// Stand-in platform server: points and shop (issue 9).
package platform;

public class ShopApi {
    static void register(PlatformServer s) {
    }
}
