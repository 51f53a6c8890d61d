// Stand-in platform server: one account and what the platform keeps for it.
package platform;

public class User {
    public String id;
    public String account;
    public String password;
    public String nickname;
    public String token;

    // issue 3 accounts
    public String phone = "";
    public boolean guest;
    public String qqOpenid = "";
    public String wxOpenid = "";
    /** 邀请人的 id，注册时由邀请链接带来 */
    public String invitedBy = "";
    public long createTime = System.currentTimeMillis() / 1000;


    // issue 4 user centre
    public String headIcon = "";
    public byte[] icon;
    public String realName = "";
    public String idcard = "";
    public String ageStatus = "0";
    public java.util.Map<String, String> address;


    // issue 5 wallet and pay
    /** 平台币 */
    public int balance;
    /** 绑定平台币：游戏 id -> 数量 */
    public java.util.Map<String, Integer> bindBalance = new java.util.LinkedHashMap<>();
    /** 积分（签到、积分商城也读写它；记一笔流水用 WalletApi.pointRecord） */
    public int points;
    /** 流水：平台币、绑定平台币、积分 */
    public java.util.List<WalletApi.Record> balanceRecords = new java.util.ArrayList<>();
    public java.util.List<WalletApi.Record> bindBalanceRecords = new java.util.ArrayList<>();
    public java.util.List<WalletApi.Record> pointRecords = new java.util.ArrayList<>();


    // issue 6 coupons, rebates, messages
    /** 领到的券：coupon_id -> 0 可使用 / 2 已使用 */
    public final java.util.Map<String, String> coupons = new java.util.LinkedHashMap<>();
    public final java.util.List<java.util.Map<String, Object>> rebates = new java.util.ArrayList<>();
    public final java.util.List<java.util.Map<String, Object>> messages = new java.util.ArrayList<>();


    // issue 7 game detail, gifts, downloads
    /** 收藏的游戏 id */
    public final java.util.Set<String> collects = new java.util.LinkedHashSet<>();
    /** 领取的礼包：礼包 id → 我的礼包一条（含礼包码） */
    public final java.util.Map<String, java.util.Map<String, Object>> gifts = new java.util.LinkedHashMap<>();
    /** 设置了开服通知的区服 id */
    public final java.util.Set<String> serverNotices = new java.util.HashSet<>();


    // issue 8 game lists and search


    // issue 9 points and shop
    /** 最近一次签到的日期（yyyy-MM-dd）、到那天为止连续签到的天数、那天得的积分 */
    public String signDate = "";
    public int signDays;
    public int signPoint;
    /** 积分商城的兑换记录，新的在前 */
    public final java.util.List<ShopApi.Order> shopOrders = new java.util.ArrayList<>();


    // issue 10 the start
    /** 试玩奖励、邀请奖励（平台币） */
    public String awardBalance = "0.00";
    public String shareBalance = "0.00";
}
