// Stand-in platform server: points and shop (issue 9). The task centre (SHOP_POINT), daily sign-in (USER_SIGN,
// USER_CHECK_SIGN and the sign page USER_SIGN_VIEW, whose button calls the app's JS bridge mengchuang.Sign()),
// the goods (SHOP_LIST, 1 real / 2 virtual), exchanging them for points (SHOP_EXCHANGE: a real good needs the
// shipping address, a virtual one gets a code) and the user's orders (SHOP_ORDER). Points are User.points; each
// sign-in and exchange is written to the points records (WalletApi.pointRecord).
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ShopApi {
    /** 每页商品、订单数 */
    static final int LIMIT = 10;

    /** 一件商品：字段名即 app 的 ShopBean */
    public static class Good {
        public String id;
        public String good_name;
        public int good_type;       // 1 实物 2 虚拟
        public String price;        // 所需积分
        public String cover;
        public String good_info;
    }

    /** 一笔兑换：字段名即 app 的 PointRecordBean */
    public static class Order {
        public String good_name;
        public int good_type;
        public String cover;
        public String pay_amount;   // 花的积分
        public String good_key;     // 虚拟商品的兑换码
        public String nickname;     // 实物的收货人、电话、地址
        public String phone;
        public String address;
        public String create_time = String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** 上架的商品（测试可改） */
    public static final List<Good> goods = new java.util.concurrent.CopyOnWriteArrayList<>();

    static void register(PlatformServer s) {
        JsonObject shop = s.seed.getAsJsonObject("shop");
        for (JsonElement g : shop.getAsJsonArray("goods")) goods.add(s.gson.fromJson(g, Good.class));

        s.api("SHOP_POINT", req -> {
            User u = req.user();
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, String> point = new LinkedHashMap<>();
            point.put("shop_point", String.valueOf(u.points));
            point.put("ratio", s.seed.getAsJsonObject("wallet").get("ratio").getAsString());
            data.put("user_point", point);
            Map<String, Object> sign = new LinkedHashMap<>();
            synchronized (u) {
                boolean today = u.signDate.equals(LocalDate.now().toString());
                sign.put("is_complete", today ? 1 : 0);
                sign.put("topoint", String.valueOf(u.signPoint));
                sign.put("addpoint", String.valueOf(signPoint(shop, nextDays(u))));
                sign.put("remark", "已连续签到" + (today || signedYesterday(u) ? u.signDays : 0) + "天");
            }
            data.put("sign_in", sign);
            data.put("bind_phone", task(u.phone.isEmpty() ? 0 : 1, s.seed.getAsJsonObject("user").get("bind_phone_point").getAsString()));
            boolean paid = false;
            for (WalletApi.Order o : WalletApi.orders.values()) if (o.user == u && o.paid) paid = true;
            data.put("share_game", task(paid ? 1 : 0, shop.get("first_pay_point").getAsString()));
            data.put("share_article", task(0, shop.get("pay_point").getAsString()));
            data.put("invite_friend", task(0, s.seed.getAsJsonObject("accounts").get("invite_award").getAsString()));
            return data;
        });

        // 签到：每天一次，连续签到的第 n 天得 sign_points 第 n 项（超出取最后一项）
        s.api("USER_SIGN", req -> {
            User u = req.user();
            int add;
            synchronized (u) {
                if (u.signDate.equals(LocalDate.now().toString())) throw new PlatformServer.Fail("今日已签到");
                u.signDays = nextDays(u);
                u.signDate = LocalDate.now().toString();
                add = signPoint(shop, u.signDays);
                u.signPoint = add;
                u.points += add;
            }
            WalletApi.pointRecord(u, "2", "每日签到", 0, "", add);
            return new ArrayList<>();
        });

        // 今天是否已签到："1" 已签到 "0" 未签到
        s.api("USER_CHECK_SIGN", req -> req.user().signDate.equals(LocalDate.now().toString()) ? "1" : "0");

        // 签到页：/app/USER_SIGN_VIEW/token/{token}，按钮调 app 的 mengchuang.Sign()，签到结果回到 signCallback
        s.page("USER_SIGN_VIEW", (req, ex) -> {
            User u = s.userByToken(req.tail.replaceFirst("^token/", ""));
            if (u == null) {
                PlatformServer.html(ex, "每日签到", "<p>请先登录</p>");
                return;
            }
            boolean today = u.signDate.equals(LocalDate.now().toString());
            PlatformServer.html(ex, "每日签到", "<p>我的积分：" + u.points + "</p>"
                    + "<p>已连续签到" + (today || signedYesterday(u) ? u.signDays : 0) + "天</p>"
                    + (today ? "<p>今日已签到</p>" : "<button id=\"sign\" onclick=\"mengchuang.Sign()\">签到 +"
                    + signPoint(shop, nextDays(u)) + "积分</button>")
                    + "<p><a href=\"javascript:mengchuang.goShop()\">去积分商城</a></p>"
                    + "<script>function signCallback(ok){if(ok==1)location.reload();}</script>");
        });

        // 商品：type 0 全部 1 实物 2 虚拟
        s.api("SHOP_LIST", req -> {
            String type = req.p("type");
            List<Good> list = new ArrayList<>();
            for (Good g : goods) if (type.equals("0") || type.equals(String.valueOf(g.good_type))) list.add(g);
            return PlatformServer.page(list, req.i("p", 1), LIMIT);
        });

        // 兑换：花 price × num 积分；实物记下收货信息，虚拟商品发兑换码
        s.api("SHOP_EXCHANGE", req -> {
            User u = req.user();
            Good g = null;
            for (Good x : goods) if (x.id.equals(req.p("good_id"))) g = x;
            if (g == null) throw new PlatformServer.Fail("商品不存在");
            int num = req.i("num", 1);
            if (num < 1) throw new PlatformServer.Fail("兑换数量不得小于1");
            Order o = new Order();
            o.good_name = g.good_name;
            o.good_type = g.good_type;
            o.cover = g.cover;
            if (g.good_type == 1) {
                o.nickname = req.p("consignee").trim();
                o.phone = req.p("consignee_phone").trim();
                o.address = req.p("address").trim();
                if (o.nickname.isEmpty() || o.phone.isEmpty() || o.address.isEmpty())
                    throw new PlatformServer.Fail("请添加收货地址");
            } else {
                o.good_key = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            }
            int cost = Integer.parseInt(g.price) * num;
            o.pay_amount = String.valueOf(cost);
            synchronized (u) {
                if (u.points < cost) throw new PlatformServer.Fail("积分不足");
                u.points -= cost;
                u.shopOrders.add(0, o);
            }
            WalletApi.pointRecord(u, "3", g.good_name, g.good_type, "", cost);
            return o;
        });

        s.api("SHOP_ORDER", req -> {
            User u = req.user();
            synchronized (u) {
                return PlatformServer.page(u.shopOrders, req.i("p", 1), LIMIT);
            }
        });
    }

    private static Map<String, Object> task(int complete, String point) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("is_complete", complete);
        t.put("point", point);
        return t;
    }

    private static boolean signedYesterday(User u) {
        return u.signDate.equals(LocalDate.now().minusDays(1).toString());
    }

    /** 今天签到是连续的第几天 */
    private static int nextDays(User u) {
        return signedYesterday(u) ? u.signDays + 1 : 1;
    }

    private static int signPoint(JsonObject shop, int days) {
        JsonArray points = shop.getAsJsonArray("sign_points");
        return points.get(Math.min(days, points.size()) - 1).getAsInt();
    }
}
