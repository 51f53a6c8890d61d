// Stand-in platform server: game lists and search (issue 8).
package platform;

public class ListApi {
    static void register(PlatformServer s) {
    }
}
