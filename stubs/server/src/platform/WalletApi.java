// Stand-in platform server: wallet and pay (issue 5). Coins, bound coins per game and points are User fields;
// each change is written to the user's records. Points buy coins at the seed's ratio. A top-up makes an unpaid
// order (PAY_WEIXIN / PAY_ALIPAY); only the payment's notice (PAY_NOTIFY, as Alipay's servers send it) pays it
// and credits coins (code 2) or the game's bound coins (code 3, charged at the game's discount).
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class WalletApi {
    /** 流水一条：字段名即 app 的 PTBRecordBean / PointRecordBean */
    public static class Record {
        public String type;         // 平台币、绑币：1 收入 2 支出；积分：2 收入 3 支出
        public String game_name;
        public String pay_amount;
        public String remark;
        public String good_name;
        public Integer good_type;   // 积分支出：6 兑换平台币
        public String create_time = String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** 一笔充值订单 */
    public static class Order {
        public String id;
        public User user;
        public String way;          // weixin / alipay
        public String code;         // 2 平台币 3 折扣充值绑币
        public int coins;
        public String amount;       // 应付金额（元）
        public String gameId = "";
        public String gameName = "";
        public boolean paid;
    }

    /** 开启的支付方式："1" 开启（平台设置，测试可改） */
    public static final Map<String, String> payWay = new ConcurrentHashMap<>();
    public static final Map<String, Order> orders = new ConcurrentHashMap<>();

    public static void pointRecord(User u, String type, String goodName, int goodType, String gameName, int amount) {
        Record r = new Record();
        r.type = type;
        r.good_name = goodName;
        r.good_type = goodType;
        r.game_name = gameName;
        r.pay_amount = String.valueOf(amount);
        synchronized (u) { u.pointRecords.add(0, r); }
    }

    public static void record(List<Record> list, String type, String gameName, int amount, String remark) {
        Record r = new Record();
        r.type = type;
        r.game_name = gameName;
        r.pay_amount = String.valueOf(amount);
        r.remark = remark;
        list.add(0, r);
    }

    static void register(PlatformServer s) {
        JsonObject wallet = s.seed.getAsJsonObject("wallet");
        for (Map.Entry<String, JsonElement> e : wallet.getAsJsonObject("pay_way").entrySet())
            payWay.put(e.getKey(), e.getValue().getAsString());

        s.api("PAY_WAY", req -> new LinkedHashMap<>(payWay));

        // 可折扣充值的游戏
        s.api("PAY_RechargeGame", req -> {
            req.user();
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement g : wallet.getAsJsonArray("recharge_games"))
                if (g.getAsJsonObject().get("sdk_version").getAsString().equals(req.p("sdk_version"))) games.add(g.getAsJsonObject());
            return games;
        });

        s.api("USER_BALANCE", req -> {
            User u = req.user();
            List<Map<String, String>> bind = new ArrayList<>();
            synchronized (u) {
                for (Map.Entry<String, Integer> e : u.bindBalance.entrySet()) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("game_id", e.getKey());
                    m.put("game_name", game(wallet, e.getKey()).get("game_name").getAsString());
                    m.put("bind_balance", String.valueOf(e.getValue()));
                    bind.add(m);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", String.valueOf(u.balance));
            data.put("binddata", PlatformServer.page(bind, req.i("p", 1), 10));
            return data;
        });

        s.api("USER_BalanceRecord", req -> records(req, req.user().balanceRecords));
        s.api("USER_BindBalanceRecord", req -> records(req, req.user().bindBalanceRecords));
        s.api("USER_POINTRecord", req -> records(req, req.user().pointRecords));

        // 积分兑换平台币：num 个平台币花 num × ratio 积分
        s.api("PAY_POINTEXCHANGEPTB", req -> {
            User u = req.user();
            int num = req.i("num", 0);
            if (num < 1) throw new PlatformServer.Fail("兑换数量不得小于1");
            int cost = num * wallet.get("ratio").getAsInt();
            synchronized (u) {
                if (u.points < cost) throw new PlatformServer.Fail("积分不足");
                u.points -= cost;
                u.balance += num;
                record(u.balanceRecords, "1", "积分兑换", num, "");
            }
            pointRecord(u, "3", "平台币", 6, "", cost);
            return new ArrayList<>();
        });

        s.api("PAY_WEIXIN", req -> {
            Order o = order(s, wallet, req, "weixin");
            Map<String, String> data = new LinkedHashMap<>();
            data.put("appid", wallet.get("wx_appid").getAsString());
            data.put("partnerid", wallet.get("wx_partnerid").getAsString());
            data.put("prepayid", "wx" + o.id);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // This is only a string hash of the order id and amount. WeChat Pay checks a signature
            // made with the merchant's key.
            data.put("sign", Integer.toHexString((o.id + o.amount).hashCode()));
            return data;
        });

        s.api("PAY_ALIPAY", req -> {
            Order o = order(s, wallet, req, "alipay");
            String biz = "{\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\"" + o.amount + "\",\"subject\":\""
                    + (o.code.equals("2") ? "平台币充值" : o.gameName) + "\"}";
            Map<String, String> data = new LinkedHashMap<>();
            data.put("orderInfo", "app_id=" + wallet.get("alipay_appid").getAsString() + "&biz_content=" + enc(biz)
                    + "&method=alipay.trade.app.pay&notify_url=" + enc(s.baseUrl() + "/app/PAY_NOTIFY")
                    + "&sign=" + Integer.toHexString(biz.hashCode()));
            return data;
        });

        // 支付平台的异步通知：订单付清后入账
        s.page("PAY_NOTIFY", (req, ex) -> {
            Order o = orders.get(req.p("out_trade_no"));
            // Neither the sign nor the app_id that Alipay's notices carry is checked here. A
            // notice that names a known order, says TRADE_SUCCESS and gives the order's exact
            // amount is enough to credit it.
            boolean ok = o != null && req.p("trade_status").equals("TRADE_SUCCESS") && req.p("total_amount").equals(o.amount);
            if (ok) {
                User u = o.user;
                synchronized (u) {
                    if (!o.paid) {
                        o.paid = true;
                        String remark = o.way.equals("weixin") ? "微信充值" : "支付宝充值";
                        if (o.code.equals("2")) {
                            u.balance += o.coins;
                            record(u.balanceRecords, "1", "平台币充值", o.coins, remark);
                        } else {
                            u.bindBalance.merge(o.gameId, o.coins, Integer::sum);
                            record(u.bindBalanceRecords, "1", o.gameName, o.coins, remark + " 实付" + o.amount + "元");
                        }
                    }
                }
            }
            PlatformServer.send(ex, 200, "text/plain", (ok ? "success" : "fail").getBytes(StandardCharsets.UTF_8));
        });
    }

    private static Object records(PlatformServer.Req req, List<Record> all) {
        List<Record> list = new ArrayList<>();
        synchronized (req.user()) {
            for (Record r : all) if (r.type.equals(req.p("type"))) list.add(r);
        }
        return PlatformServer.page(list, req.i("p", 1), 10);
    }

    private static JsonObject game(JsonObject wallet, String id) {
        for (JsonElement g : wallet.getAsJsonArray("recharge_games"))
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject();
        return null;
    }

    /** 下单：code 2 平台币按面额付，code 3 绑币按游戏折扣付 */
    private static Order order(PlatformServer s, JsonObject wallet, PlatformServer.Req req, String way) {
        Order o = new Order();
        o.user = req.user();
        if (!"1".equals(payWay.get(way))) throw new PlatformServer.Fail("未开启该支付方式");
        double price;
        try {
            price = Double.parseDouble(req.p("price"));
        } catch (NumberFormatException e) {
            throw new PlatformServer.Fail("请选择充值金额");
        }
        if (price < 1 || price != Math.floor(price)) throw new PlatformServer.Fail("充值金额须为正整数");
        o.coins = (int) price;
        o.code = req.p("code");
        if (o.code.equals("2")) {
            o.amount = String.format(java.util.Locale.ROOT, "%.2f", price);
        } else if (o.code.equals("3")) {
            JsonObject g = game(wallet, req.p("game_id"));
            if (g == null) throw new PlatformServer.Fail("请选择游戏");
            o.gameId = req.p("game_id");
            o.gameName = g.get("game_name").getAsString();
            o.amount = String.format(java.util.Locale.ROOT, "%.2f", price * g.get("discount").getAsDouble() / 10);
        } else {
            throw new PlatformServer.Fail("充值类型错误");
        }
        o.way = way;
        o.id = String.valueOf(System.nanoTime());
        orders.put(o.id, o);
        return o;
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
