// Stand-in platform server: accounts (issue 3). Login, guest login, QQ / WeChat login (the identity the app sends is
// kept on the account), register by account or by phone with an SMS code (s.smsCodes: phone -> last code sent),
// password recovery, the share link and the invited friends, the agreement / privacy / invite pages, and WeChat's
// own code -> access_token exchange (/sns/oauth2/access_token) that WXEntryActivity asks for.
package platform;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AccountApi {
    static final String PHONE = "^1\\d{10}$";
    static final String ACCOUNT = "^[a-zA-Z0-9]{6,15}$";

    static void register(PlatformServer s) {
        Random random = new Random();
        Set<String> usedWxCodes = ConcurrentHashMap.newKeySet();

        s.api("USER_LOGIN_TYPE", req -> seed(s).get("login_type"));

        s.api("USER_LOGIN", req -> {
            User u = s.users.get(req.p("account"));
            if (u == null) throw new PlatformServer.Fail("账号不存在");
            if (u.password.isEmpty() || !u.password.equals(req.p("password"))) throw new PlatformServer.Fail("密码错误");
            return login(req, u);
        });

        // 游客：带着本机保存的游客账号密码回到原账号，否则新建一个
        s.api("USER_YK_LOGIN", req -> {
            User u;
            if (!req.p("account").isEmpty()) {
                u = s.users.get(req.p("account"));
                if (u == null || !u.guest || !u.password.equals(req.p("password"))) throw new PlatformServer.Fail("游客账号或密码错误");
            } else {
                String account;
                do account = "yk" + (10000000 + random.nextInt(90000000)); while (s.users.containsKey(account));
                u = s.newUser(account, String.valueOf(100000 + random.nextInt(900000)));
                u.guest = true;
            }
            Map<String, Object> data = login(req, u);
            data.put("password", u.password);
            return data;
        });

        s.api("USER_ThirdLogin", req -> thirdLogin(s, req, true));
        s.api("USER_ThirdWXLogin", req -> thirdLogin(s, req, false));

        s.api("USER_REGISTER", req -> {
            String account = req.p("account"), password = req.p("password");
            if (!account.matches(ACCOUNT)) throw new PlatformServer.Fail("账号为6-15位字母或数字组合");
            checkPassword(password);
            if (s.users.containsKey(account)) throw new PlatformServer.Fail("账号已存在");
            return login(req, s.newUser(account, password));
        });

        s.api("SEND_CODE", req -> {
            String phone = req.p("phone");
            if (!phone.matches(PHONE)) throw new PlatformServer.Fail("手机号码不正确");
            boolean registered = byPhone(s, phone) != null;
            if (req.p("type").equals("1") && registered) throw new PlatformServer.Fail("该手机号已注册");
            if (req.p("type").equals("4") && !registered) throw new PlatformServer.Fail("该手机号未注册");
            s.smsCodes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
            return new ArrayList<>();
        });

        s.api("USER_PHONE_REGISTER", req -> {
            String phone = req.p("account"), password = req.p("password");
            if (!phone.matches(PHONE)) throw new PlatformServer.Fail("手机号码不正确");
            checkPassword(password);
            if (byPhone(s, phone) != null || s.users.containsKey(phone)) throw new PlatformServer.Fail("该手机号已注册");
            useCode(s, phone, req.p("code"));
            User u = s.newUser(phone, password);
            u.phone = phone;
            return login(req, u);
        });

        s.api("FORGET_PASS", req -> {
            String phone = req.p("phone"), password = req.p("newpwd");
            User u = byPhone(s, phone);
            if (u == null) throw new PlatformServer.Fail("该手机号未注册");
            checkPassword(password);
            useCode(s, phone, req.p("code"));
            u.password = password;
            return new ArrayList<>();
        });

        // 分享链接：注册链接带着邀请人的 id
        s.api("SHARE_URL", req -> {
            User u = req.userOrNull();
            JsonObject share = seed(s).getAsJsonObject("share");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("title", share.get("title").getAsString());
            data.put("content", share.get("content").getAsString());
            data.put("icon", share.get("icon").getAsString());
            data.put("register_url", s.url("/app/INVITE_REGISTER/" + (u == null ? "" : u.id)));
            data.put("home_url", s.url("/app/INVITE_HOME"));
            return data;
        });

        s.api("SHARE_LIST", req -> {
            User me = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : s.users.values()) {
                if (!u.invitedBy.equals(me.id)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("user_account", u.account);
                item.put("award_coin", seed(s).get("invite_award").getAsString());
                item.put("create_time", String.valueOf(u.createTime));
                list.add(item);
            }
            return list;
        });

        s.page("Registration_Agreement", (req, ex) -> PlatformServer.html(ex, "用户注册协议", "<p>" + seed(s).get("agreement").getAsString() + "</p>"));
        s.page("Registration_Yinsi", (req, ex) -> PlatformServer.html(ex, "隐私政策", "<p>" + seed(s).get("privacy").getAsString() + "</p>"));
        // 邀请首页：按钮调 app 的 JS 接口 share()
        s.page("INVITE_HOME", (req, ex) -> PlatformServer.html(ex, "邀请好友",
                "<p>每邀请一位好友注册，得 " + seed(s).get("invite_award").getAsString() + " 平台币</p>"
                        + "<button id=\"share\" onclick=\"mengchuang.share()\">立即邀请</button>"));
        // 被邀请人打开的注册页：GET 给出表单，POST 注册并记下邀请人
        s.page("INVITE_REGISTER", (req, ex) -> {
            String form = "<form method=\"post\"><input name=\"account\"/><input name=\"password\" type=\"password\"/>"
                    + "<button type=\"submit\">注册</button></form>";
            if (!ex.getRequestMethod().equals("POST")) {
                PlatformServer.html(ex, "注册", form);
                return;
            }
            String result;
            try {
                String account = req.p("account"), password = req.p("password");
                if (!account.matches(ACCOUNT)) throw new PlatformServer.Fail("账号为6-15位字母或数字组合");
                checkPassword(password);
                if (s.users.containsKey(account)) throw new PlatformServer.Fail("账号已存在");
                s.newUser(account, password).invitedBy = req.tail;
                result = "注册成功";
            } catch (PlatformServer.Fail f) {
                result = f.getMessage();
            }
            PlatformServer.html(ex, "注册", "<p id=\"result\">" + result + "</p>" + form);
        });

        // 微信开放平台：用登录授权得到的 code 换 access_token 与 openid（code 只能用一次）
        s.page("sns", (req, ex) -> {
            // Unlike WeChat's own endpoint, this stub reads only code and checks no appid, secret
            // or grant_type.
            String code = req.p("code");
            Map<String, Object> out = new LinkedHashMap<>();
            if (code.isEmpty() || !usedWxCodes.add(code)) {
                out.put("errcode", 40029);
                out.put("errmsg", "invalid code");
            } else {
                // The openid is made from the code, so two codes from one person give two openids
                // and thus two wx_ accounts, whereas WeChat gives the same openid for one user and
                // app; the reply also lacks WeChat's refresh_token.
                out.put("access_token", "wxat" + Integer.toHexString(code.hashCode()));
                out.put("expires_in", 7200);
                out.put("openid", "o" + code);
                out.put("scope", "snsapi_userinfo");
            }
            PlatformServer.send(ex, 200, "application/json; charset=utf-8", s.gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        });
    }

    static JsonObject seed(PlatformServer s) {
        return s.seed.getAsJsonObject("accounts");
    }

    static Map<String, Object> login(PlatformServer.Req req, User u) {
        req.login(u);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", u.id);
        data.put("account", u.account);
        data.put("token", u.token);
        return data;
    }

    /** QQ / 微信：同一个 openid 总是同一个账号 */
    static Map<String, Object> thirdLogin(PlatformServer s, PlatformServer.Req req, boolean qq) {
        String openid = req.p("openid");
        if (openid.isEmpty() || req.p("access_token").isEmpty()) throw new PlatformServer.Fail(qq ? "QQ授权失败" : "微信授权失败");
        for (User u : s.users.values()) {
            if (openid.equals(qq ? u.qqOpenid : u.wxOpenid)) return login(req, u);
        }
        User u = s.newUser((qq ? "qq_" : "wx_") + openid, "");
        if (qq) u.qqOpenid = openid; else u.wxOpenid = openid;
        return login(req, u);
    }

    static User byPhone(PlatformServer s, String phone) {
        for (User u : s.users.values()) if (phone.equals(u.phone)) return u;
        return null;
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 15) throw new PlatformServer.Fail("密码为6-15位字母或数字组合");
    }

    /** 验证码：须是发给这个手机号的最近一个，用过即作废 */
    static void useCode(PlatformServer s, String phone, String code) {
        if (code.isEmpty()) throw new PlatformServer.Fail("请输入验证码");
        if (!code.equals(s.smsCodes.get(phone))) throw new PlatformServer.Fail("验证码错误");
        s.smsCodes.remove(phone);
    }
}
