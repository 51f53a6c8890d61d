// Stand-in platform server: the start (issue 10). Home page banners (API_BANNER by adv_pos_name), the home lists
// (HOME_INDEX: boutique / hot / new games of one kind, sdk_version 1 mobile or 3 H5, taken from the seed games, the
// recommendation ads and the kinds' game types), the app version (CHECK_VERSION), the trial games (TPLAY_LIST) and the
// web pages the app opens with the user's token: trial task Tplay/detail/id/N, trial rewards Tplay/award, invite
// rewards Cash/index, month card H5_YUEKA_URL, small-account recovery SMALL_ACCOUNT_RECOVERY.
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeApi {
    static void register(PlatformServer s) {
        s.api("API_BANNER", req -> {
            JsonElement list = home(s).getAsJsonObject("banner").get(req.p("adv_pos_name"));
            return list == null ? new JsonArray() : list;
        });

        s.api("HOME_INDEX", req -> {
            String kind = req.p("sdk_version").isEmpty() ? "1" : req.p("sdk_version");
            List<JsonObject> games = games(s, kind);
            List<JsonObject> hot = new ArrayList<>(games);
            hot.sort(Comparator.comparingInt((JsonObject g) -> g.get("play_num").getAsInt()).reversed());
            List<JsonObject> fresh = new ArrayList<>(games);
            fresh.sort(Comparator.comparingInt((JsonObject g) -> g.get("id").getAsInt()).reversed());
            List<JsonObject> boutique = new ArrayList<>();
            for (JsonElement id : home(s).getAsJsonArray("boutique"))
                for (JsonObject g : games) if (g.get("id").equals(id)) boutique.add(g);
            Set<String> typeNames = new LinkedHashSet<>();
            for (JsonObject g : games) typeNames.add(g.get("game_type_name").getAsString());
            List<Map<String, String>> types = new ArrayList<>();
            for (String name : typeNames) {
                Map<String, String> t = new LinkedHashMap<>();
                t.put("id", String.valueOf(types.size() + 1));
                t.put("type_name", name);
                t.put("icon", "{host}/img/type" + (types.size() + 1) + ".png");
                types.add(t);
            }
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
