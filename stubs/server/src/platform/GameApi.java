// Stand-in platform server: game detail, gifts, downloads (issue 7).
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameApi {
    static void register(PlatformServer s) {
        // 礼包 id → 已领取数量
        Map<String, Integer> taken = new ConcurrentHashMap<>();

        s.api("GAME_DET", req -> {
            String id = req.p("game_id");
            JsonObject g = find(s, "list", id, "游戏不存在").deepCopy();
            User u = req.userOrNull();
            g.addProperty("collect_status", u != null && u.collects.contains(id) ? "1" : "0");
            g.addProperty("gameGiftCount", of(s, "gifts", id).size());
            g.addProperty("tradeCount", of(s, "trades", id).size());
            JsonArray huodong = new JsonArray();
            for (JsonObject n : of(s, "news", id)) {
                JsonObject h = new JsonObject();
                for (String k : new String[]{"id", "title", "category"}) h.add(k, n.get(k));
                huodong.add(h);
            }
            g.getAsJsonObject("fuli").add("huodong", huodong);
            // 开服时间按服务启动时刻加减小时
            JsonArray server = new JsonArray();
            for (JsonObject o : of(s, "servers", id)) {
                int hours = o.get("start_hours").getAsInt();
                JsonObject sv = new JsonObject();
                sv.add("id", o.get("id"));
                sv.add("server_name", o.get("server_name"));
                sv.addProperty("start_time", String.valueOf(System.currentTimeMillis() / 1000 + hours * 3600L));
                sv.addProperty("is_start", hours <= 0 ? 1 : 0);
                sv.addProperty("isnotice", u != null && u.serverNotices.contains(o.get("id").getAsString()) ? 1 : 0);
                server.add(sv);
            }
            g.add("server", server);
            return g;
        });

        // 猜你喜欢：同类（手游/H5）的其他游戏
        s.api("GAME_ULIKE", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : all(s, "list")) {
                if (list.size() >= req.i("getnum", 8)) break;
                if (g.get("id").getAsString().equals(req.p("game_id"))) continue;
                if (!g.get("sdk_version").getAsString().equals(req.p("sdk_version"))) continue;
                JsonObject like = new JsonObject();
                for (String k : new String[]{"id", "game_name", "icon"}) like.add(k, g.get(k));
                list.add(like);
            }
            return list;
        });

        // 收藏 status=1，取消收藏 status=0
        s.api("GAME_Collect", req -> {
            User u = req.user();
            String id = find(s, "list", req.p("game_id"), "游戏不存在").get("id").getAsString();
            if (req.p("status").equals("1")) u.collects.add(id);
            else u.collects.remove(id);
            return new ArrayList<>();
        });

        s.api("MY_Collect", req -> {
            User u = req.user();
            List<JsonObject> list = new ArrayList<>();
            for (String id : u.collects) list.add(find(s, "list", id, "游戏不存在"));
            return PlatformServer.page(list, req.i("p", 1), 10);
        });

        // game_id 为逗号分隔的多个游戏
        s.api("CANCEL_COLLECT", req -> {
            User u = req.user();
            for (String id : req.p("game_id").split(",")) u.collects.remove(id.trim());
            return new ArrayList<>();
        });

        // 手游的下载地址（游戏的 play_url 指向这里）
        s.api("GAME_DOWN_URL", req -> {
            JsonObject g = find(s, "list", req.p("game_id"), "游戏不存在");
            if (g.get("down_url").getAsString().isEmpty()) throw new PlatformServer.Fail("暂无下载地址");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", g.get("down_url").getAsString());
            data.put("game_id", g.get("id").getAsString());
            return data;
        });

        s.api("GAME_DET_GIFT", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject gift : of(s, "gifts", req.p("game_id"))) list.add(gift(gift, req.userOrNull(), taken));
            return list;
        });

        s.api("GIFT_DET", req -> {
            JsonObject gift = find(s, "gifts", req.p("gift_id"), "礼包不存在");
            JsonObject game = find(s, "list", gift.get("game_id").getAsString(), "游戏不存在");
            JsonObject det = gift(gift, req.userOrNull(), taken);
            for (String k : new String[]{"icon", "sdk_version", "xia_status", "micro", "micro_url", "play_url"}) det.add(k, game.get(k));
            JsonArray other = new JsonArray();
            for (JsonObject o : of(s, "gifts", gift.get("game_id").getAsString())) {
                if (o == gift) continue;
                JsonObject g = gift(o, req.userOrNull(), taken);
                g.addProperty("num", String.valueOf(g.get("novice_surplus").getAsInt()));
                other.add(g);
            }
            det.add("otherGift", other);
            return det;
        });

        // 领取礼包：每人每个礼包一次，领完为止；返回礼包码
        s.api("GIFT_Novice", req -> {
            User u = req.user();
            JsonObject gift = find(s, "gifts", req.p("gift_id"), "礼包不存在");
            String id = gift.get("id").getAsString();
            if (u.gifts.containsKey(id)) throw new PlatformServer.Fail("您已领取过该礼包");
            if (gift(gift, u, taken).get("novice_surplus").getAsInt() <= 0) throw new PlatformServer.Fail("礼包已领完");
            taken.merge(id, 1, Integer::sum);
            String code = "LB" + id + "U" + u.id;
            Map<String, Object> mine = new LinkedHashMap<>();
            mine.put("gift_id", id);
            mine.put("gift_name", gift.get("giftbag_name").getAsString());
            mine.put("icon", find(s, "list", gift.get("game_id").getAsString(), "游戏不存在").get("icon").getAsString());
            mine.put("novice", code);
            mine.put("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            mine.put("giftbag_version", gift.get("giftbag_version").getAsString());
            u.gifts.put(id, mine);
            return code;
        });

        s.api("MY_GIFT", req -> new ArrayList<>(req.user().gifts.values()));

        // 开服通知：type=1 设置，type=2 取消
        s.api("GAME_SERVER_NOTICE", req -> {
            User u = req.user();
            String id = find(s, "servers", req.p("server_id"), "区服不存在").get("id").getAsString();
            if (req.p("type").equals("1")) u.serverNotices.add(id);
            else u.serverNotices.remove(id);
            return new ArrayList<>();
        });

        s.api("GAME_DET_TRANSACTION", req -> of(s, "trades", req.p("game_id")));

        // 网页：资讯详情 NEWS_DET/id/N，H5 游戏 H5_GAME/id/N，小号交易 SMALL_ACCOUNT[/id/N]
        s.page("NEWS_DET", (req, ex) -> {
            JsonObject n = find(s, "news", req.tail.replaceFirst("^id/", ""), "资讯不存在");
            PlatformServer.html(ex, n.get("title").getAsString(), "<p>" + n.get("content").getAsString() + "</p>");
        });
        s.page("H5_GAME", (req, ex) -> {
            JsonObject g = find(s, "list", req.tail.replaceFirst("^id/", ""), "游戏不存在");
            PlatformServer.html(ex, g.get("game_name").getAsString(), "<canvas id=\"game\"></canvas>");
        });
        s.page("SMALL_ACCOUNT", (req, ex) -> {
            StringBuilder body = new StringBuilder("<ul>");
            for (JsonObject t : all(s, "trades")) {
                if (req.tail.isEmpty() || req.tail.equals("id/" + t.get("id").getAsString())) {
                    body.append("<li>").append(t.get("title").getAsString()).append(" ").append(t.get("price").getAsString()).append("</li>");
                }
            }
            PlatformServer.html(ex, "小号交易", body.append("</ul>").toString());
        });
    }

    /** 礼包给 app 的样子：剩余数量，当前用户是否领取及礼包码 */
    private static JsonObject gift(JsonObject gift, User u, Map<String, Integer> taken) {
        JsonObject g = gift.deepCopy();
        String id = gift.get("id").getAsString();
        g.addProperty("gift_id", id);
        g.addProperty("novice_surplus", gift.get("novice_all").getAsInt() - taken.getOrDefault(id, 0));
        boolean mine = u != null && u.gifts.containsKey(id);
        g.addProperty("received", mine ? 1 : 0);
        g.addProperty("novice", mine ? String.valueOf(u.gifts.get(id).get("novice")) : "");
        return g;
    }

    private static List<JsonObject> all(PlatformServer s, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject("games").getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    /** 某个游戏的礼包、区服、资讯、交易 */
    private static List<JsonObject> of(PlatformServer s, String key, String gameId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(s, key)) if (o.get("game_id").getAsString().equals(gameId)) list.add(o);
        return list;
    }

    private static JsonObject find(PlatformServer s, String key, String id, String fail) {
        for (JsonObject o : all(s, key)) if (o.get("id").getAsString().equals(id)) return o;
        throw new PlatformServer.Fail(fail);
    }
}
