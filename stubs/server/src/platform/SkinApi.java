// Stand-in platform server: skin (issue 11).
package platform;

public class SkinApi {
    static void register(PlatformServer s) {
    }
}
