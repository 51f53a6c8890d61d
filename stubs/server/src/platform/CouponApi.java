// Stand-in platform server: coupons, rebates, messages (issue 6).
package platform;

public class CouponApi {
    static void register(PlatformServer s) {
    }
}
