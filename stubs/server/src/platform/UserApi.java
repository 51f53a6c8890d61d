// Stand-in platform server: user centre (issue 4): profile, nickname, avatar, phone binding, password,
// real-name check, shipping address.
package platform;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserApi {
    static void register(PlatformServer s) {
        s.api("GET_MY_DATA", req -> {
            User u = req.user();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("account", u.account);
            d.put("nickname", u.nickname);
            d.put("head_icon", u.headIcon);
            d.put("phone", u.phone);
            d.put("bind_phone_point", s.seed.getAsJsonObject("user").get("bind_phone_point").getAsString());
            d.put("age_status", u.ageStatus);
            d.put("real_name", u.realName);
            d.put("idcard", u.idcard);
            // 注册方式：1 账号，2 手机，3 QQ，4 微信
            d.put("register_way", !u.qqOpenid.isEmpty() ? "3" : !u.wxOpenid.isEmpty() ? "4" : u.account.equals(u.phone) ? "2" : "1");
            d.put("shop_address", u.address);
            d.put("balance", String.valueOf(u.balance));
            d.put("shop_point", String.valueOf(u.points));
            return d;
        });
        s.api("USER_modNICKNAME", req -> {
            User u = req.user();
            String name = req.p("nickname").trim();
            if (name.isEmpty()) throw new PlatformServer.Fail("请输入昵称");
            u.nickname = name;
            return new ArrayList<>();
        });
        s.api("USER_uploadHeadIcon", req -> {
            User u = req.user();
            byte[] file = req.files.get("file");
            if (file == null || file.length == 0) throw new PlatformServer.Fail("请选择图片");
            u.icon = file;
            u.headIcon = "{host}/app/USER_ICON/" + u.id + "/" + System.nanoTime() + ".png";
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("head_icon", u.headIcon);
            return d;
        });
        // 上传的头像：/app/USER_ICON/{用户id}/...
        s.page("USER_ICON", (req, ex) -> {
            User owner = null;
            for (User u : s.users.values()) if (req.tail.startsWith(u.id + "/")) owner = u;
            if (owner == null || owner.icon == null) PlatformServer.send(ex, 404, "text/plain", new byte[0]);
            else PlatformServer.send(ex, 200, "image/png", owner.icon);
        });
        s.api("USER_BIND_PHONE", req -> {
            User u = req.user();
            String phone = req.p("phone");
            if (!phone.matches(AccountApi.PHONE)) throw new PlatformServer.Fail("手机号码不正确");
            if (!u.phone.isEmpty()) throw new PlatformServer.Fail("已绑定手机");
            if (AccountApi.byPhone(s, phone) != null) throw new PlatformServer.Fail("该手机号已被绑定");
            AccountApi.useCode(s, phone, req.p("code"));
            u.phone = phone;
            return new ArrayList<>();
        });
        s.api("USER_UNBIND_PHONE", req -> {
            User u = req.user();
            if (u.phone.isEmpty()) throw new PlatformServer.Fail("未绑定手机");
            AccountApi.useCode(s, u.phone, req.p("code"));
            u.phone = "";
            return new ArrayList<>();
        });
        s.api("USER_modPASSWORD", req -> {
            User u = req.user();
            if (!u.password.equals(req.p("old_password"))) throw new PlatformServer.Fail("原密码错误");
            AccountApi.checkPassword(req.p("password"));
            u.password = req.p("password");
            return new ArrayList<>();
        });
        s.api("USER_CERTIFICATION", req -> {
            User u = req.user();
            if (!u.ageStatus.equals("0")) throw new PlatformServer.Fail("已实名认证");
            String name = req.p("real_name").trim();
            String card = req.p("idcard").trim();
            if (name.length() < 2) throw new PlatformServer.Fail("请输入正确的姓名");
            LocalDate birth = birthday(card);
            if (birth == null) throw new PlatformServer.Fail("请输入正确的身份证号");
            u.realName = name;
            u.idcard = card;
            // 2 已成年，3 未成年
            u.ageStatus = birth.plusYears(18).isAfter(LocalDate.now()) ? "3" : "2";
            return new ArrayList<>();
        });
        s.api("USER_ADDRESS_LIST", req -> req.user().address);
        s.api("USER_ADD_ADDRESS", req -> {
            User u = req.user();
            Map<String, String> a = new LinkedHashMap<>();
            a.put("consignee", req.p("name").trim());
            a.put("consignee_phone", req.p("phone").trim());
            a.put("consignee_address", req.p("address").trim());
            a.put("detailed_address", req.p("detail").trim());
            if (a.containsValue("")) throw new PlatformServer.Fail("请填写完整的收货信息");
            u.address = a;
            return new ArrayList<>();
        });
    }

    /** 15 或 18 位身份证号里的出生日期，格式不对为 null */
    private static LocalDate birthday(String card) {
        String date;
        if (card.matches("\\d{17}[0-9Xx]")) date = card.substring(6, 14);
        else if (card.matches("\\d{15}")) date = "19" + card.substring(6, 12);
        else return null;
        try {
            return LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
