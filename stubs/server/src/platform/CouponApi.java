// Stand-in platform server: coupons, rebates, messages (issue 6). Coupons come from the seed; a user receives each
// once (User.coupons: coupon_id -> "0" usable, "2" used); a received one past its end_time is expired ("1").
// What happens outside the app is done here by the methods below: a game's payment spending a coupon (use), the
// operator issuing one (grant), a recharge in a game earning a rebate at the seed's ratio (rebate), and the
// open-server reminder sent to a user (notice). Lists are newest first, 10 a page.
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CouponApi {
    static final int LIMIT = 10;

    static long now() { return System.currentTimeMillis() / 1000; }

    static JsonObject coupon(PlatformServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonObject("coupons").getAsJsonArray("coupons"))
            if (e.getAsJsonObject().get("coupon_id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new PlatformServer.Fail("优惠券不存在");
    }

    static boolean expired(JsonObject c) { return c.get("end_time").getAsLong() < now(); }

    /** 用户领到的券，status：0 可使用 1 已过期 2 已使用 */
    static List<JsonObject> held(PlatformServer s, User u, boolean valid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (u) {
            for (Map.Entry<String, String> e : u.coupons.entrySet()) {
                JsonObject c = coupon(s, e.getKey()).deepCopy();
                String status = e.getValue().equals("2") ? "2" : expired(c) ? "1" : "0";
                c.addProperty("status", status);
                if (status.equals("0") == valid) out.add(0, c);
            }
        }
        return out;
    }

    /** 游戏内支付用掉一张可使用的券 */
    public static void use(PlatformServer s, User u, String couponId) {
        synchronized (u) {
            if (!"0".equals(u.coupons.get(couponId)) || expired(coupon(s, couponId))) throw new PlatformServer.Fail("优惠券不可用");
            u.coupons.put(couponId, "2");
        }
    }

    /** 运营发放：不论领取条件，直接发给用户 */
    public static void grant(PlatformServer s, User u, String couponId) {
        coupon(s, couponId);
        synchronized (u) { u.coupons.putIfAbsent(couponId, "0"); }
    }

    /** 在游戏内充值 amount 元，按该游戏的返利比例（%）记一条返利；不返利的游戏没有记录 */
    public static void rebate(PlatformServer s, User u, String gameName, int amount) {
        JsonElement ratio = s.seed.getAsJsonObject("coupons").getAsJsonObject("rebate_ratio").get(gameName);
        if (ratio == null) return;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("game_name", gameName);
        r.put("ratio_amount", String.valueOf(amount * ratio.getAsInt() / 100));
        r.put("create_time", String.valueOf(now()));
        synchronized (u) { u.rebates.add(0, r); }
    }

    /** 开服提醒：游戏 gameName 的 serverName 将于 startTime（秒）开服 */
    public static void notice(PlatformServer s, User u, String gameName, String serverName, long startTime) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type_name", s.seed.getAsJsonObject("coupons").get("notice_type_name").getAsString());
        m.put("game_name", gameName);
        m.put("server_name", serverName);
        m.put("start_time", String.valueOf(startTime));
        m.put("create_time", String.valueOf(now()));
        synchronized (u) { u.messages.add(0, m); }
    }

    static void register(PlatformServer s) {
        // 可领取：未领过、未过期的券
        s.api("CAN_RECEIVE_COUPON", req -> {
            User u = req.user();
            List<JsonElement> out = new ArrayList<>();
            for (JsonElement e : s.seed.getAsJsonObject("coupons").getAsJsonArray("coupons"))
                if (!u.coupons.containsKey(e.getAsJsonObject().get("coupon_id").getAsString()) && !expired(e.getAsJsonObject()))
                    out.add(e);
            return PlatformServer.page(out, req.i("p", 1), LIMIT);
        });

        s.api("RECEIVE_COUPON", req -> {
            User u = req.user();
            JsonObject c = coupon(s, req.p("coupon_id"));
            synchronized (u) {
                if (u.coupons.containsKey(req.p("coupon_id"))) throw new PlatformServer.Fail("您已领取过该优惠券");
                if (expired(c)) throw new PlatformServer.Fail("优惠券已过期");
                u.coupons.put(req.p("coupon_id"), "0");
            }
            return c;
        });

        s.api("CAN_USE_COUPON", req -> PlatformServer.page(held(s, req.user(), true), req.i("p", 1), LIMIT));

        s.api("INCALID_COUPON", req -> PlatformServer.page(held(s, req.user(), false), req.i("p", 1), LIMIT));

        s.api("MY_REBATE", req -> {
            User u = req.user();
            synchronized (u) { return PlatformServer.page(u.rebates, req.i("p", 1), LIMIT); }
        });

        s.api("MY_MSG", req -> {
            User u = req.user();
            synchronized (u) { return PlatformServer.page(u.messages, req.i("p", 1), LIMIT); }
        });
    }
}
