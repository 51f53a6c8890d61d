// Stand-in platform server: game detail, gifts, downloads (issue 7).
package platform;

public class GameApi {
    static void register(PlatformServer s) {
    }
}
