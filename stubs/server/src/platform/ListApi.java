// Stand-in platform server: game lists and search (issue 8).
// The games, their servers and news are the game-detail seed ("games"); "lists" holds the game types.
package platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class ListApi {
    static void register(PlatformServer s) {
        s.api("GAME_TYPE", req -> seed(s, "lists", "types"));

        // game_type_id 0 为全部分类
        s.api("GAME_LIST", req -> {
            String type = req.p("game_type_id");
            List<JsonObject> list = games(s, req, g -> type.equals("0") || type.equals(str(g, "game_type_id")));
            return PlatformServer.page(list, req.i("p", 1), req.i("limit", 10));
        });

        // recommend：0 精品榜（推荐位含 1，按在玩人数），2 热门榜（按在玩人数），3 新游榜（按上线时间）
        s.api("GAME_Ranking", req -> {
            String kind = req.p("recommend");
            List<JsonObject> list = games(s, req, g -> !kind.equals("0") || flagged(g, "1"));
            list.sort(Comparator.comparingLong((JsonObject g) -> num(g, kind.equals("3") ? "create_time" : "play_num")).reversed());
            return PlatformServer.page(list, req.i("p", 1), 10);
        });

        // 首充、续充折扣取自游戏福利
        s.api("GAME_DiscountLIST", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : games(s, req, g -> true)) {
                JsonObject fuli = g.getAsJsonObject("fuli");
                String first = str(fuli, "first_discont"), cont = str(fuli, "continue_discount");
                if (!discount(first) && !discount(cont)) continue;
                JsonObject d = g.deepCopy();
                d.addProperty("first_discount", first);
                d.addProperty("promote_status", discount(first) ? "1" : "0");
                d.addProperty("continue_discount", cont);
                d.addProperty("cont_status", discount(cont) ? "1" : "0");
                list.add(d);
            }
            return PlatformServer.page(list, req.i("p", 1), 10);
        });

        s.api("GAME_RebateLIST", req -> PlatformServer.page(games(s, req,
                g -> !str(g.getAsJsonObject("fuli").getAsJsonObject("rebate"), "set_text").isEmpty()), req.i("p", 1), 10));

        // type：2 今日开服，1 即将开服（明天起），0 已开服（昨天及以前）；开服时间为此刻加减 start_hours 小时
        s.api("GAME_SERVER", req -> {
            User u = req.userOrNull();
            long now = System.currentTimeMillis() / 1000;
            LocalDate today = LocalDate.now();
            int type = req.i("type", 2);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : seed(s, "games", "servers")) {
                JsonObject g = game(s, str(o, "game_id"));
                long start = now + o.get("start_hours").getAsLong() * 3600;
                int day = Instant.ofEpochSecond(start).atZone(ZoneId.systemDefault()).toLocalDate().compareTo(today);
                if (!str(g, "sdk_version").equals(req.p("sdk_version")) || Integer.signum(day) != (type == 2 ? 0 : type == 1 ? 1 : -1)) continue;
                JsonObject sv = g.deepCopy();
                sv.addProperty("game_id", str(g, "id"));
                sv.addProperty("server_id", str(o, "id"));
                sv.addProperty("server_name", str(o, "server_name"));
                sv.addProperty("start_time", String.valueOf(start));
                sv.addProperty("isnotice", u != null && u.serverNotices.contains(str(o, "id")) ? 1 : 0);
                list.add(sv);
            }
            // 已开服的最近的在前，其余按开服先后
            list.sort(Comparator.comparingLong((JsonObject o) -> num(o, "start_time") * (type == 0 ? -1 : 1)));
            return PlatformServer.page(list, req.i("p", 1), req.i("row", 10));
        });

        // category：1 资讯，2 公告，3 活动，4 攻略；sdk_version 为资讯所属游戏的类型
        s.api("NEWS_LIST", req -> {
            List<String> categories = Arrays.asList("wap_zixun", "wap_gg", "wap_huodong", "wap_glue");
            int category = req.i("category", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject n : seed(s, "games", "news")) {
                if (category < 1 || category > 4 || !categories.get(category - 1).equals(str(n, "category"))) continue;
                if (str(game(s, str(n, "game_id")), "sdk_version").equals(req.p("sdk_version"))) list.add(n);
            }
            list.sort(Comparator.comparingLong((JsonObject n) -> num(n, "create_time")).reversed());
            return PlatformServer.page(list, req.i("p", 1), 10);
        });

        // rec_status：游戏推荐位（2 热门）
        s.api("GAME_HOT_SREACH", req -> PlatformServer.page(games(s, req, g -> flagged(g, req.p("rec_status"))),
                req.i("p", 1), req.i("limit", 8)));

        // 游戏名含关键字
        s.api("GAME_SREACH", req -> {
            String key = req.p("keyword").trim();
            return PlatformServer.page(games(s, req, g -> str(g, "game_name").contains(key)), req.i("p", 1), 10);
        });
    }

    /** 请求的类型（sdk_version 1 手游，3 H5）中合条件的游戏 */
    private static List<JsonObject> games(PlatformServer s, PlatformServer.Req req, Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : seed(s, "games", "list")) {
            if (str(g, "sdk_version").equals(req.p("sdk_version")) && keep.test(g)) list.add(g);
        }
        return list;
    }

    private static JsonObject game(PlatformServer s, String id) {
        for (JsonObject g : seed(s, "games", "list")) if (str(g, "id").equals(id)) return g;
        throw new PlatformServer.Fail("游戏不存在");
    }

    private static List<JsonObject> seed(PlatformServer s, String area, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject(area).getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static boolean flagged(JsonObject g, String flag) {
        return Arrays.asList(str(g, "recommend_status").split(",")).contains(flag);
    }

    private static boolean discount(String d) {
        try {
            float f = Float.parseFloat(d);
            return f > 0 && f < 10;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static long num(JsonObject o, String key) {
        return Long.parseLong(str(o, key));
    }
}
