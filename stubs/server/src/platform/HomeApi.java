// Stand-in platform server: the start (issue 10). Home page banners (API_BANNER by adv_pos_name), the home lists
// (HOME_INDEX: boutique / hot / new games of one kind, sdk_version 1 mobile or 3 H5, from the seed games by their
// recommend_status 1 / 2 and create_time; the recommendation ads; the game tab's types), the app version
// (CHECK_VERSION), the trial games (TPLAY_LIST) and the web pages the app opens with the user's token: trial task
// Tplay/detail/id/N, trial rewards Tplay/award, invite rewards Cash/index, month card H5_YUEKA_URL, small-account
// recovery SMALL_ACCOUNT_RECOVERY.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {
    static void register(PlatformServer s) {
        s.api("API_BANNER", req -> {
            JsonElement list = home(s).getAsJsonObject("banner").get(req.p("adv_pos_name"));
            return list == null ? new JsonArray() : list;
        });

        s.api("HOME_INDEX", req -> {
            List<JsonObject> games = games(s, req.p("sdk_version").isEmpty() ? "1" : req.p("sdk_version"));
            List<JsonObject> boutique = new ArrayList<>();
            List<JsonObject> hot = new ArrayList<>();
            for (JsonObject g : games) {
                List<String> flags = Arrays.asList(g.get("recommend_status").getAsString().split(","));
                if (flags.contains("1")) boutique.add(brief(g));
                if (flags.contains("2")) hot.add(brief(g));
            }
            hot.sort(Comparator.comparingInt((JsonObject g) -> g.get("play_num").getAsInt()).reversed());
            List<JsonObject> fresh = new ArrayList<>();
            for (JsonObject g : games) fresh.add(brief(g));
            fresh.sort(Comparator.comparingLong((JsonObject g) -> g.get("create_time").getAsLong()).reversed());
            // 分类与游戏页的分类（GAME_TYPE）相同，加上图标
            JsonArray types = s.seed.getAsJsonObject("lists").getAsJsonArray("types").deepCopy();
            for (JsonElement t : types) t.getAsJsonObject().addProperty("icon", "{host}/img/type" + t.getAsJsonObject().get("id").getAsString() + ".png");
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("boGameLists", boutique);
            lists.put("hotGameLists", hot);
            lists.put("newGameLists", fresh);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gameLists", lists);
            data.put("advLists", home(s).get("adv_hot"));
            data.put("advNewLists", home(s).get("adv_new"));
            data.put("gameTypeLists", types);
            return data;
        });

        s.api("CHECK_VERSION", req -> home(s).get("version"));

        // 试玩游戏：试玩奖励和试玩网页，游戏资料取自游戏列表
        s.api("TPLAY_LIST", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : home(s).getAsJsonArray("trial")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject g = game(s, t.get("game_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("game_id", g.get("id"));
                for (String k : new String[]{"game_name", "icon", "features", "play_count"}) item.add(k, g.get(k));
                item.add("gold", t.get("gold"));
                item.addProperty("url", "{host}/app/Tplay/detail/id/" + g.get("id").getAsString());
                list.add(item);
            }
            return PlatformServer.page(list, req.i("p", 1), 10);
        });

        s.page("Tplay", (req, ex) -> {
            User u = s.userByToken(req.tail.replaceFirst("^.*token/", ""));
            if (u == null) {
                PlatformServer.html(ex, "试玩", "<p>请先登录</p>");
            } else if (req.tail.startsWith("detail/id/")) {
                String id = req.tail.replaceFirst("^detail/id/([^/]*)/.*$", "$1");
                JsonObject t = null;
                for (JsonElement e : home(s).getAsJsonArray("trial"))
                    if (e.getAsJsonObject().get("game_id").getAsString().equals(id)) t = e.getAsJsonObject();
                PlatformServer.html(ex, "试玩" + game(s, id).get("game_name").getAsString(), t == null ? "<p>该游戏没有试玩任务</p>"
                        : "<p>下载并试玩 " + t.get("minutes").getAsInt() + " 分钟，奖励 " + t.get("gold").getAsString() + " 平台币</p>");
            } else {
                PlatformServer.html(ex, "试玩奖励", "<p>" + u.account + " 的试玩奖励：" + u.awardBalance + " 平台币</p>");
            }
        });

        s.page("Cash", (req, ex) -> {
            User u = s.userByToken(req.tail.replaceFirst("^index/token/", ""));
            PlatformServer.html(ex, "邀请奖励", u == null ? "<p>请先登录</p>"
                    : "<p>" + u.account + " 的邀请奖励：" + u.shareBalance + " 平台币</p>");
        });

        s.page("H5_YUEKA_URL", (req, ex) -> {
            User u = s.userByToken(req.tail.replaceFirst("^token/", ""));
            PlatformServer.html(ex, "月卡", u == null ? "<p>请先登录</p>"
                    : "<p>" + u.account + "：开通月卡，每日登录领取平台币</p>");
        });

        // 小号回收：平台未开启小号交易时不可用
        s.page("SMALL_ACCOUNT_RECOVERY", (req, ex) -> {
            User u = s.userByToken(req.tail.replaceFirst("^token/", ""));
            PlatformServer.html(ex, "小号回收", u == null ? "<p>请先登录</p>"
                    : s.seed.getAsJsonObject("app").get("DEAL_OPEN").getAsInt() == 0 ? "<p>小号交易暂未开放</p>"
                    : "<p>" + u.account + "：回收不再玩的游戏小号，换取平台币</p>");
        });
    }

    /** 列表里的游戏：列表用到的字段 */
    private static JsonObject brief(JsonObject g) {
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "game_name", "icon", "sdk_version", "game_type_name", "game_size", "play_num",
                "game_tag", "features", "play_url", "micro", "xia_status", "create_time"}) b.add(k, g.get(k));
        return b;
    }

    private static JsonObject home(PlatformServer s) {
        return s.seed.getAsJsonObject("home");
    }

    /** 某一类的游戏：sdk_version 1 手游，3 H5 */
    private static List<JsonObject> games(PlatformServer s, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject("games").getAsJsonArray("list"))
            if (e.getAsJsonObject().get("sdk_version").getAsString().equals(kind)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonObject game(PlatformServer s, String id) {
        for (JsonElement e : s.seed.getAsJsonObject("games").getAsJsonArray("list"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new PlatformServer.Fail("游戏不存在");
    }
}
