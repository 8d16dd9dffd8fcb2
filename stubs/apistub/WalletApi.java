// Stand-in for the app's API server (not served): endpoints of the wallet: balance, withdrawal, pay password, bills, coins and bank cards screens.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static apistub.ApiServer.nextId;

/**
 * Registers the wallet endpoints on the server; root is server-data.json. Money lives in the
 * ledger table (kind "cash" in yuan, "coin" in whole coins; a balance is the sum of its rows),
 * bound cards in bank_cards, pay passwords in pay_passwords, seen task dots in task_news.
 */
final class WalletApi {
    /** Least amount of a withdrawal, in yuan. */
    static final int MIN_WITHDRAW = 100;
    /** Coins that make one yuan. */
    static final int EXCHANGE = 10;
    /** Friends (users who signed up with my invite code) needed for each VIP level. */
    static final int[] VIP_FRIENDS = {0, 1, 5, 20, 50, 100};
    /** The earn-coin tasks of MyMakeMoneyActivity, by type 1-5: name and coins. */
    static final String[][] TASKS = {{"邀请工友", "50"}, {"推荐工作", "30"}, {"帮好友找工作", "30"}, {"找工作", "20"}, {"分享", "10"}};

    private WalletApi() {
    }

    static void register(ApiServer s, JsonObject root) {
        s.route("finance/balance", r -> withUser(s, r, u -> ApiServer.json(200, "获取成功", balanceJson(s, u))));
        s.route("finance/set_paypass", r -> withUser(s, r, u -> setPaypass(s, r, u)));
        s.route("finance/withdraw", r -> withUser(s, r, u -> withdraw(s, r, u)));
        s.route("finance/exchange", r -> withUser(s, r, u -> exchange(s, r, u)));
        s.route("finance/recharge", r -> withUser(s, r, u -> recharge(s, r, u)));
        s.route("finance/lists", r -> withUser(s, r, u -> bills(s, u, "2".equals(r.get("type")) ? "coin" : "cash", r)));
        s.route("finance/quan_lists", r -> withUser(s, r, u -> bills(s, u, "coin", r)));
        s.route("user/picture", r -> withUser(s, r, u -> picture(s, u, "2".equals(r.get("type")) ? "coin" : "cash")));
        s.route("info/withdraw", r -> ApiServer.json(200, "获取成功", "提现金额不能低于" + MIN_WITHDRAW + "元，1-3个工作日到账"));
        s.route("info/exchange", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("exchange", String.valueOf(EXCHANGE));
            return ApiServer.json(200, "获取成功", d);
        });
        s.route("bank/lists", r -> withUser(s, r, u -> ApiServer.json(200, "获取成功", cards(s, u))));
        s.route("bank/add", r -> withUser(s, r, u -> addCard(s, r, u)));
        s.route("bank/del", r -> withUser(s, r, u -> delCard(s, r, u)));
        s.route("user/get_my_vip", r -> withUser(s, r, u -> vip(s, u)));
        s.route("info/rule", r -> {
            User u = s.users.get(r.get("user_id"));
            return u == null ? ApiServer.json(400, "用户不存在", null) : ApiServer.json(200, "获取成功", rule(s, u));
        });
        s.route("user/five_news", r -> {
            User u = s.users.get(r.get("user_id"));
            int type = parseInt(r.get("type"));
            if (u == null || type < 1 || type > TASKS.length) {
                return ApiServer.json(400, "参数错误", null);
            }
            if (!seen(s, u, type)) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", u.id);
                row.addProperty("type", String.valueOf(type));
                s.table("task_news").add(row);
            }
            return ApiServer.json(200, "已读", null);
        });
    }

    private interface UserHandler {
        Object handle(User u);
    }

    private static Object withUser(ApiServer s, ApiRequest r, UserHandler h) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        // user/info reads paypass: 1 set, 2 not yet.
        u.extra.put("paypass", payPassword(s, u) == null ? "2" : "1");
        return h.handle(u);
    }

    // ---- balances and the ledger ----------------------------------------------------------

    static BigDecimal balance(ApiServer s, User u, String kind) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject row : rows(s, u, kind)) {
            sum = sum.add(row.get("amount").getAsBigDecimal());
        }
        return sum;
    }

    private static List<JsonObject> rows(ApiServer s, User u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : s.table("ledger")) {
            if (u.id.equals(row.get("user_id").getAsString()) && kind.equals(row.get("kind").getAsString())) {
                out.add(row);
            }
        }
        out.sort((a, b) -> Long.compare(a.get("createtime").getAsLong(), b.get("createtime").getAsLong()));
        return out;
    }

    private static void book(ApiServer s, User u, String kind, BigDecimal amount, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(s.table("ledger")));
        row.addProperty("user_id", u.id);
        row.addProperty("kind", kind);
        row.addProperty("amount", "cash".equals(kind) ? amount.setScale(2, RoundingMode.DOWN) : amount);
        row.addProperty("title", title);
        row.addProperty("createtime", System.currentTimeMillis() / 1000);
        s.table("ledger").add(row);
    }

    private static JsonObject balanceJson(ApiServer s, User u) {
        JsonObject d = new JsonObject();
        d.addProperty("money", plain(balance(s, u, "cash")));
        d.addProperty("price", plain(balance(s, u, "coin")));
        return d;
    }

    /** Newest first, page by limit; type "1" money out, "2" money in; msg the balance after it. */
    private static Object bills(ApiServer s, User u, String kind, ApiRequest r) {
        List<JsonObject> rows = rows(s, u, kind);
        List<JsonObject> out = new ArrayList<>();
        BigDecimal after = BigDecimal.ZERO;
        for (JsonObject row : rows) {
            BigDecimal amount = row.get("amount").getAsBigDecimal();
            after = after.add(amount);
            JsonObject b = new JsonObject();
            // rows booked by other areas carry only the shared keys, without an id
            b.addProperty("id", row.has("id") ? row.get("id").getAsString() : "");
            b.addProperty("detail", row.get("title").getAsString());
            b.addProperty("price", money(amount.abs(), kind));
            b.addProperty("type", amount.signum() < 0 ? "1" : "2");
            b.addProperty("style", "");
            b.addProperty("msg", "余额 " + money(after, kind));
            b.addProperty("createtime", row.get("createtime").getAsString());
            out.add(0, b);
        }
        int limit = r.has("limit") ? Math.max(0, parseInt(r.get("limit"))) : out.size();
        int from = Math.max(0, parseInt(r.get("page"))) * limit;
        JsonArray page = new JsonArray();
        for (int i = from; i < out.size() && i < from + limit; i++) {
            page.add(out.get(i));
        }
        return ApiServer.json(200, "获取成功", page);
    }

    /** The income of the last five months, oldest first; this month's income and its yuan. */
    private static Object picture(ApiServer s, User u, String kind) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long[] from = new long[6];
        for (int i = 4; i >= 0; i--) {
            from[i] = start.getTimeInMillis() / 1000;
            start.add(Calendar.MONTH, -1);
        }
        from[5] = Long.MAX_VALUE;
        BigDecimal[] sums = new BigDecimal[5];
        java.util.Arrays.fill(sums, BigDecimal.ZERO);
        for (JsonObject row : rows(s, u, kind)) {
            long t = row.get("createtime").getAsLong();
            BigDecimal amount = row.get("amount").getAsBigDecimal();
            for (int i = 0; i < 5; i++) {
                if (amount.signum() > 0 && t >= from[i] && t < from[i + 1]) {
                    sums[i] = sums[i].add(amount);
                }
            }
        }
        JsonObject d = new JsonObject();
        JsonArray pic = new JsonArray();
        for (BigDecimal v : sums) {
            pic.add(v);
        }
        d.add("picture", pic);
        d.addProperty("this_month", money(sums[4], kind));
        BigDecimal rmb = "coin".equals(kind) ? sums[4].divide(BigDecimal.valueOf(EXCHANGE), 2, RoundingMode.DOWN) : sums[4];
        d.addProperty("this_month_rmb", "￥" + rmb.setScale(2, RoundingMode.DOWN).toPlainString());
        return ApiServer.json(200, "获取成功", d);
    }

    // ---- pay password, withdrawal, exchange and top-up ------------------------------------

    private static String payPassword(ApiServer s, User u) {
        for (JsonObject row : s.table("pay_passwords")) {
            if (u.id.equals(row.get("user_id").getAsString())) {
                return row.get("pay_password").getAsString();
            }
        }
        return null;
    }

    private static Object setPaypass(ApiServer s, ApiRequest r, User u) {
        String psw = r.get("pay_password");
        if (!psw.matches("\\d{6}")) {
            return ApiServer.json(400, "支付密码须为6位数字", null);
        }
        s.table("pay_passwords").removeIf(row -> u.id.equals(row.get("user_id").getAsString()));
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("pay_password", psw);
        s.table("pay_passwords").add(row);
        u.extra.put("paypass", "1");
        return ApiServer.json(200, "支付密码设置成功", null);
    }

    private static Object withdraw(ApiServer s, ApiRequest r, User u) {
        String psw = payPassword(s, u);
        if (psw == null) {
            return ApiServer.json(400, "请先设置支付密码", null);
        }
        if (!psw.equals(r.get("pay_password"))) {
            return ApiServer.json(400, "支付密码错误", null);
        }
        JsonObject card = card(s, u, r.get("card_id"));
        if (card == null) {
            return ApiServer.json(400, "请选择银行卡", null);
        }
        BigDecimal money = decimal(r.get("money"));
        if (money == null || money.compareTo(BigDecimal.valueOf(MIN_WITHDRAW)) < 0) {
            return ApiServer.json(400, "提现金额不能低于" + MIN_WITHDRAW + "元", null);
        }
        if (money.compareTo(balance(s, u, "cash")) > 0) {
            return ApiServer.json(400, "余额不足", null);
        }
        String no = card.get("card_no").getAsString();
        book(s, u, "cash", money.negate(), "提现到" + card.get("bank_name").getAsString() + "(" + no.substring(no.length() - 4) + ")");
        return ApiServer.json(200, "提现申请已提交", null);
    }

    private static Object exchange(ApiServer s, ApiRequest r, User u) {
        int coins = parseInt(r.get("price"));
        if (coins <= 0) {
            return ApiServer.json(400, "请输入兑换的圈币数", null);
        }
        if (coins < EXCHANGE) {
            return ApiServer.json(400, "至少兑换" + EXCHANGE + "圈币", null);
        }
        if (BigDecimal.valueOf(coins).compareTo(balance(s, u, "coin")) > 0) {
            return ApiServer.json(400, "圈币不足", null);
        }
        BigDecimal yuan = BigDecimal.valueOf(coins).divide(BigDecimal.valueOf(EXCHANGE), 2, RoundingMode.DOWN);
        book(s, u, "coin", BigDecimal.valueOf(-coins), "兑换现金");
        book(s, u, "cash", yuan, "圈币兑换");
        return ApiServer.json(200, "兑换成功，" + yuan.toPlainString() + "元已存入钱包", null);
    }

    private static Object recharge(ApiServer s, ApiRequest r, User u) {
        int yuan = parseInt(r.get("money"));
        if (yuan <= 0) {
            return ApiServer.json(400, "请输入充值金额", null);
        }
        if (BigDecimal.valueOf(yuan).compareTo(balance(s, u, "cash")) > 0) {
            return ApiServer.json(400, "余额不足", null);
        }
        book(s, u, "cash", BigDecimal.valueOf(-yuan), "充值圈币");
        book(s, u, "coin", BigDecimal.valueOf((long) yuan * EXCHANGE), "余额充值");
        return ApiServer.json(200, "充值成功，获得" + yuan * EXCHANGE + "圈币", null);
    }

    // ---- bank cards -----------------------------------------------------------------------

    private static JsonObject card(ApiServer s, User u, String id) {
        for (JsonObject row : s.table("bank_cards")) {
            if (row.get("id").getAsString().equals(id) && u.id.equals(row.get("user_id").getAsString())) {
                return row;
            }
        }
        return null;
    }

    private static JsonArray cards(ApiServer s, User u) {
        JsonArray out = new JsonArray();
        for (JsonObject row : s.table("bank_cards")) {
            if (u.id.equals(row.get("user_id").getAsString())) {
                JsonObject c = new JsonObject();
                c.addProperty("cardId", row.get("id").getAsString());
                c.addProperty("bankName", row.get("bank_name").getAsString());
                c.addProperty("name", row.get("holder").getAsString());
                c.addProperty("cardNo", row.get("card_no").getAsString());
                c.addProperty("cardTypeName", row.get("card_type").getAsInt() == 2 ? "信用卡" : "借记卡");
                out.add(c);
            }
        }
        return out;
    }

    private static Object addCard(ApiServer s, ApiRequest r, User u) {
        String no = r.get("cardNo").replace(" ", "");
        if (r.get("bankName").trim().isEmpty()) {
            return ApiServer.json(400, "请输入银行卡名称", null);
        }
        if (!no.matches("\\d{16,19}")) {
            return ApiServer.json(400, "银行卡号格式不正确", null);
        }
        if (!r.get("mobilePhone").matches("1\\d{10}")) {
            return ApiServer.json(400, "手机号格式不正确", null);
        }
        for (JsonObject row : s.table("bank_cards")) {
            if (u.id.equals(row.get("user_id").getAsString()) && no.equals(row.get("card_no").getAsString())) {
                return ApiServer.json(400, "该银行卡已绑定", null);
            }
        }
        String holder = u.extra.getOrDefault("real_name", "");
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(s.table("bank_cards")));
        row.addProperty("user_id", u.id);
        row.addProperty("bank_name", r.get("bankName").trim());
        row.addProperty("card_no", no);
        row.addProperty("card_type", "2".equals(r.get("cardType")) ? 2 : 1);
        row.addProperty("mobile", r.get("mobilePhone"));
        row.addProperty("img", r.get("bankCardImg"));
        row.addProperty("holder", holder.isEmpty() ? u.nickname : holder);
        row.addProperty("createtime", System.currentTimeMillis() / 1000);
        s.table("bank_cards").add(row);
        return ApiServer.json(200, "绑定成功", null);
    }

    private static Object delCard(ApiServer s, ApiRequest r, User u) {
        JsonObject card = card(s, u, r.get("bank_id"));
        if (card == null) {
            return ApiServer.json(400, "银行卡不存在", null);
        }
        s.table("bank_cards").remove(card);
        return ApiServer.json(200, "解除绑定成功", null);
    }

    // ---- VIP level and earn-coin rules ----------------------------------------------------

    /** The highest VIP level whose friends count is met. */
    static int vipLevel(int friends) {
        int level = 0;
        while (level + 1 < VIP_FRIENDS.length && friends >= VIP_FRIENDS[level + 1]) {
            level++;
        }
        return level;
    }

    private static Object vip(ApiServer s, User u) {
        int friends = 0;
        for (User other : s.users.values()) {
            if (u.id.equals(other.parentid)) {
                friends++;
            }
        }
        int level = vipLevel(friends);
        int next = Math.min(level + 1, VIP_FRIENDS.length - 1);
        JsonObject d = new JsonObject();
        d.addProperty("headimg", u.headimg);
        d.addProperty("vip", String.valueOf(level));
        d.addProperty("friends_num", String.valueOf(friends));
        d.addProperty("friends_need", String.valueOf(VIP_FRIENDS[next]));
        d.addProperty("next_vip", "LV" + next);
        JsonArray info = new JsonArray();
        for (int i = 1; i < VIP_FRIENDS.length; i++) {
            JsonObject v = new JsonObject();
            v.addProperty("grade", String.valueOf(i));
            v.addProperty("condition", "邀请好友满" + VIP_FRIENDS[i] + "人");
            info.add(v);
        }
        d.add("vip_info", info);
        return ApiServer.json(200, "获取成功", d);
    }

    private static boolean seen(ApiServer s, User u, int type) {
        for (JsonObject row : s.table("task_news")) {
            if (u.id.equals(row.get("user_id").getAsString()) && String.valueOf(type).equals(row.get("type").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The rules text, and per task 1 (new, the dot shows) or 2 (seen). */
    private static JsonObject rule(ApiServer s, User u) {
        StringBuilder text = new StringBuilder();
        for (String[] t : TASKS) {
            text.append(t[0]).append("得").append(t[1]).append("圈币；");
        }
        text.append(EXCHANGE).append("圈币可兑换1元");
        JsonObject d = new JsonObject();
        d.addProperty("content", text.toString());
        String[] names = {"one", "two", "three", "four", "five"};
        for (int i = 0; i < names.length; i++) {
            d.addProperty(names[i], seen(s, u, i + 1) ? 2 : 1);
        }
        return d;
    }

    // ---- helpers --------------------------------------------------------------------------

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static BigDecimal decimal(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A balance as the wallet shows it: "3500", "12.5", "0". */
    private static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    private static String money(BigDecimal v, String kind) {
        return "cash".equals(kind) ? v.setScale(2, RoundingMode.DOWN).toPlainString() : v.setScale(0, RoundingMode.DOWN).toPlainString();
    }
}
