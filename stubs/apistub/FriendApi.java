// Stand-in for the app's API server (not served): endpoints of the friends, invitations, profiles and recommendations screens.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static apistub.ApiServer.now;

/** Registers the friends, invitations, profiles and recommendations endpoints on the server; root is server-data.json. */
final class FriendApi {
    /** Coins one SMS invitation costs. */
    static final int SMS_PRICE = 10;

    private final ApiServer s;

    private FriendApi(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s, JsonObject root) {
        FriendApi f = new FriendApi(s);
        s.route("user/searchfriend", f::search);
        s.route("user/add_friends", f::addFriend);
        s.route("user/del_friend", f::delFriend);
        s.route("user/getnewfriends", f::newFriends);
        s.route("user/addfangke", f::addVisit);
        s.route("user/getfangke", f::visitors);
        s.route("user/getnewuser", f::newUsers);
        s.route("user/getnowork", f::friendsWithoutWork);
        s.route("work/suit_work", f::suitWork);
        s.route("info/info_with_check", f::profile);
        s.route("user/get_all_info", r -> f.ranking(r, true, true));
        s.route("user/get_one_info", r -> f.ranking(r, true, false));
        s.route("user/get_two_info", r -> f.ranking(r, false, true));
        s.route("user/getprice", f::faceToFace);
        s.route("user/get_address_book", f::addressBook);
        s.route("work/check_message", f::smsPrice);
        s.route("work/send_sms", f::sendSms);
    }

    /** The user whose session token the request carries (user_id may name someone else here). */
    private User me(ApiRequest r) {
        String token = r.has("user_token") ? r.get("user_token") : r.get("token");
        for (User u : s.users.values()) {
            if (!token.isEmpty() && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject row(String table, String userId, String friendId) {
        for (JsonObject o : s.table(table)) {
            if (o.get("user_id").getAsString().equals(userId) && o.get("friend_id").getAsString().equals(friendId)) {
                return o;
            }
        }
        return null;
    }

    private static JsonArray works(User u) {
        JsonArray a = new JsonArray();
        for (User.Work w : u.work) {
            JsonObject o = new JsonObject();
            o.addProperty("name", w.name);
            a.add(o);
        }
        return a;
    }

    /** id, nickname, headimg, phone and work of a user, as the friend lists read them. */
    private JsonObject card(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("uid", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headimg", u.headimg);
        o.addProperty("phone", u.phone);
        o.add("work", works(u));
        return o;
    }

    private Object search(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        String key = r.get("keywords").trim();
        if (key.isEmpty()) {
            return ApiServer.json(400, "请输入搜索内容", null);
        }
        JsonArray found = new JsonArray();
        for (User u : s.users.values()) {
            if (!u.id.equals(me.id) && (u.nickname.contains(key) || u.phone.contains(key))) {
                JsonObject o = card(u);
                o.addProperty("is_friend", row("friends", me.id, u.id) != null ? "1" : "0");
                found.add(o);
            }
        }
        return ApiServer.json(200, found.size() == 0 ? "没有找到相关用户" : "获取成功", found);
    }

    /** Asks friend_id to be my friend, or accepts the request friend_id sent me. */
    private Object addFriend(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        String fid = r.get("friend_id");
        if (!s.users.containsKey(fid) || fid.equals(me.id)) {
            return ApiServer.json(400, "用户不存在", null);
        }
        if (row("friends", me.id, fid) != null) {
            return ApiServer.json(400, "已经添加过了", null);
        }
        JsonObject theirs = row("friends", fid, me.id);
        JsonObject mine = new JsonObject();
        mine.addProperty("user_id", me.id);
        mine.addProperty("friend_id", fid);
        mine.addProperty("status", theirs != null ? 1 : 0);
        mine.addProperty("createtime", now());
        s.table("friends").add(mine);
        if (theirs != null) {
            theirs.addProperty("status", 1);
            return ApiServer.json(200, "已成为好友", null);
        }
        return ApiServer.json(200, "好友申请已发送", null);
    }

    private Object delFriend(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        String fid = r.get("friend_id");
        JsonObject mine = row("friends", me.id, fid);
        if (mine == null) {
            return ApiServer.json(400, "对方不是您的好友", null);
        }
        s.table("friends").remove(mine);
        s.table("friends").remove(row("friends", fid, me.id));
        return ApiServer.json(200, "已删除好友", null);
    }

    /** Who asked me or became my friend, newest first. */
    private Object newFriends(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        JsonArray list = new JsonArray();
        s.table("friends").stream()
                .filter(o -> o.get("friend_id").getAsString().equals(me.id) && s.users.containsKey(o.get("user_id").getAsString()))
                .sorted(Comparator.comparingLong((JsonObject o) -> o.get("createtime").getAsLong()).reversed())
                .forEach(o -> list.add(card(s.users.get(o.get("user_id").getAsString()))));
        return ApiServer.json(200, "获取成功", list);
    }

    /** Records that I viewed fk_id's profile (the latest visit of each visitor is kept). */
    private Object addVisit(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        String fk = r.get("fk_id");
        if (!s.users.containsKey(fk)) {
            return ApiServer.json(400, "用户不存在", null);
        }
        if (fk.equals(me.id)) {
            return ApiServer.json(200, "本人访问不记录", null);
        }
        s.table("visitors").removeIf(o -> o.get("user_id").getAsString().equals(fk) && o.get("visitor_id").getAsString().equals(me.id));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", fk);
        o.addProperty("visitor_id", me.id);
        o.addProperty("createtime", now());
        s.table("visitors").add(o);
        return ApiServer.json(200, "访问已记录", null);
    }

    private Object visitors(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        JsonArray list = new JsonArray();
        s.table("visitors").stream()
                .filter(o -> o.get("user_id").getAsString().equals(me.id))
                .sorted(Comparator.comparingLong((JsonObject o) -> o.get("createtime").getAsLong()).reversed())
                .forEach(o -> {
                    JsonObject c = card(s.users.get(o.get("visitor_id").getAsString()));
                    c.addProperty("createtime", o.get("createtime").getAsLong());
                    c.addProperty("is_frient", row("friends", me.id, c.get("uid").getAsString()) != null ? "1" : "0");
                    list.add(c);
                });
        return ApiServer.json(200, "获取成功", list);
    }

    /** The newest registered users besides me, newest first. */
    private Object newUsers(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        JsonArray list = new JsonArray();
        s.users.values().stream().filter(u -> !u.id.equals(me.id))
                .sorted(Comparator.comparingLong((User u) -> u.createtime).reversed()).limit(20)
                .forEach(u -> list.add(card(u)));
        return ApiServer.json(200, "获取成功", list);
    }

    /** My friends who have no job now. */
    private Object friendsWithoutWork(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : s.table("friends")) {
            User u = s.users.get(o.get("friend_id").getAsString());
            if (o.get("user_id").getAsString().equals(me.id) && o.get("status").getAsInt() == 1 && u != null
                    && employment(u.id) == null) {
                list.add(card(u));
            }
        }
        return ApiServer.json(200, "获取成功", list);
    }

    /**
     * Jobs that fit user_id (of a type named in their work, or any job when they name none), with
     * whether my_id has recommended each to them and how often each has been recommended.
     */
    private Object suitWork(ApiRequest r) {
        User me = me(r);
        User friend = s.users.get(r.get("user_id"));
        if (me == null || !me.id.equals(r.get("my_id"))) {
            return ApiServer.tokenInvalid();
        }
        if (friend == null) {
            return ApiServer.json(400, "用户不存在", null);
        }
        List<String> types = friend.work.stream().map(w -> w.name).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject j : s.table("jobs")) {
            if (!types.isEmpty() && !types.contains(j.get("type_name").getAsString())) {
                continue;
            }
            String id = j.get("id").getAsString();
            JsonObject o = JobListApi.listRow(s, j);
            long times = s.table("recommends").stream().filter(t -> t.get("work_id").getAsString().equals(id)).count();
            boolean mine = s.table("recommends").stream().anyMatch(t -> t.get("work_id").getAsString().equals(id)
                    && t.get("user_id").getAsString().equals(me.id) && t.get("to_user_id").getAsString().equals(friend.id));
            o.addProperty("is_recommend", mine ? "1" : "0");
            o.addProperty("tuijian", String.valueOf(times));
            list.add(o);
        }
        return ApiServer.json(200, "获取成功", list);
    }

    private JsonObject employment(String userId) {
        for (JsonObject e : s.table("employments")) {
            if (e.get("user_id").getAsString().equals(userId) && "1".equals(e.get("status").getAsString())) {
                return e;
            }
        }
        return null;
    }

    private String jobName(JsonObject employment) {
        for (JsonObject j : s.table("jobs")) {
            if (j.get("id").getAsString().equals(employment.get("job_id").getAsString())) {
                return j.get("name").getAsString();
            }
        }
        return "";
    }

    private List<User> referred(String id) {
        return s.users.values().stream().filter(u -> id.equals(u.parentid)).collect(Collectors.toList());
    }

    /** Members of a user's circle: those they referred (one) and those referred by them (two). */
    private List<User> circle(String id, boolean one, boolean two) {
        List<User> out = new ArrayList<>();
        for (User u : referred(id)) {
            if (one) {
                out.add(u);
            }
            if (two) {
                out.addAll(referred(u.id));
            }
        }
        return out;
    }

    /** all, zz (working) and lz (not working) counts of a user's whole circle. */
    private void circleCounts(JsonObject o, String id) {
        List<User> all = circle(id, true, true);
        long working = all.stream().filter(u -> employment(u.id) != null).count();
        o.addProperty("all", String.valueOf(all.size()));
        o.addProperty("zz", String.valueOf(working));
        o.addProperty("lz", String.valueOf(all.size() - working));
    }

    /** Cash a user has earned: the sum of the positive cash entries of the ledger. */
    private double income(String id) {
        double sum = 0;
        for (JsonObject l : s.table("ledger")) {
            if (l.get("user_id").getAsString().equals(id) && "cash".equals(l.get("kind").getAsString())
                    && l.get("amount").getAsDouble() > 0) {
                sum += l.get("amount").getAsDouble();
            }
        }
        return sum;
    }

    private Object profile(ApiRequest r) {
        User me = me(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        User u = s.users.get(r.get("user_id"));
        if (u == null) {
            return ApiServer.json(400, "用户不存在", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("phone", u.phone);
        o.addProperty("cityinfo", u.province + u.city + u.area);
        o.addProperty("is_friend", row("friends", me.id, u.id) != null ? 1 : 0);
        o.addProperty("show_phone", "1");
        JsonArray history = new JsonArray();
        for (JsonObject e : s.table("employments")) {
            if (e.get("user_id").getAsString().equals(u.id)) {
                JsonObject h = new JsonObject();
                h.addProperty("cname", e.get("company_name").getAsString());
                h.addProperty("wname", jobName(e));
                h.addProperty("logimg", "");
                h.addProperty("addtime", e.get("createtime").getAsString());
                h.addProperty("endtime", "1".equals(e.get("status").getAsString()) ? "0" : e.get("createtime").getAsString());
                history.add(h);
            }
        }
        o.add("history", history);
        o.addProperty("rzstatus", String.valueOf(u.rzstatus));
        o.addProperty("vip", String.valueOf(WalletApi.vipLevel(referred(u.id).size())));
        circleCounts(o, u.id);
        JsonObject now = employment(u.id);
        o.addProperty("zzstatus", now != null ? 1 : 0);
        o.add("work", works(u));
        JsonArray zaizhi = new JsonArray();
        if (now != null) {
            JsonObject z = new JsonObject();
            z.addProperty("work_name", jobName(now));
            z.addProperty("company_name", now.get("company_name").getAsString());
            zaizhi.add(z);
        }
        o.add("zaizhi", zaizhi);
        o.addProperty("haoping", String.valueOf(s.table("friends").stream().filter(f -> f.get("friend_id").getAsString().equals(u.id)
                && f.get("status").getAsInt() == 1).count()));
        o.addProperty("nickname", u.nickname);
        o.addProperty("headimg", u.headimg);
        JsonArray shanchang = new JsonArray();
        u.work.forEach(w -> shanchang.add(w.name));
        o.add("shanchang", shanchang);
        return ApiServer.json(200, "获取成功", o);
    }

    /** The circle of user_id (one degree, two degrees or both), ranked by income. */
    private Object ranking(ApiRequest r, boolean one, boolean two) {
        if (me(r) == null) {
            return ApiServer.tokenInvalid();
        }
        if (!s.users.containsKey(r.get("user_id"))) {
            return ApiServer.json(400, "用户不存在", null);
        }
        JsonArray list = new JsonArray();
        circle(r.get("user_id"), one, two).stream()
                .sorted(Comparator.comparingDouble((User u) -> income(u.id)).reversed())
                .forEach(u -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", u.id);
                    o.addProperty("headimg", u.headimg);
                    o.addProperty("name", u.nickname);
                    User p = s.users.get(u.parentid);
                    o.addProperty("pname", p == null ? "" : p.nickname);
                    JsonObject e = employment(u.id);
                    o.addProperty("company_name", e == null ? "" : e.get("company_name").getAsString());
                    o.addProperty("zzstatus", e == null ? "0" : "1");
                    circleCounts(o, u.id);
                    o.addProperty("all_price", String.format("%.2f", income(u.id)));
                    list.add(o);
                });
        return ApiServer.json(200, "获取成功", list);
    }

    static String inviteLink(User u) {
        return "http://share.example/webview/binding/login/user_id/" + u.id;
    }

    /** My face-to-face QR code: the invite link drawn as a PNG, sent as a data URL. */
    private Object faceToFace(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        try {
            BitMatrix m = new QRCodeWriter().encode(inviteLink(me), BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            JsonObject o = new JsonObject();
            o.addProperty("ewm", "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray()));
            return ApiServer.json(200, "获取成功", o);
        } catch (WriterException | IOException e) {
            return ApiServer.json(500, "二维码生成失败", null);
        }
    }

    /**
     * My phone contacts (the list sent in "phone" as [{"name","phone"}], else the one last sent),
     * each matched to the registered user with that number; sta=1 lists only the unregistered;
     * type=2 lists my friends instead.
     */
    private Object addressBook(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        if ("2".equals(r.get("type"))) {
            // The contact picker (type=2): my friends (table friends, status 1).
            JsonArray friends = new JsonArray();
            for (JsonObject f : s.table("friends")) {
                User u = s.users.get(f.get("friend_id").getAsString());
                if (u != null && me.id.equals(f.get("user_id").getAsString()) && f.get("status").getAsInt() == 1) {
                    friends.add(contact(u.nickname, u.phone, u));
                }
            }
            return ApiServer.json(200, "获取成功", friends);
        }
        List<JsonObject> book = s.table("address_books");
        if (r.has("phone")) {
            book.removeIf(o -> o.get("user_id").getAsString().equals(me.id));
            for (JsonElement e : JsonParser.parseString(r.get("phone")).getAsJsonArray()) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("phone")) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("user_id", me.id);
                o.addProperty("name", c.has("name") ? c.get("name").getAsString() : "");
                o.addProperty("phone", c.get("phone").getAsString().replaceAll("[^0-9]", ""));
                book.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : book) {
            if (!o.get("user_id").getAsString().equals(me.id)) {
                continue;
            }
            User u = s.findByPhone(o.get("phone").getAsString());
            if (u != null && "1".equals(r.get("sta"))) {
                continue;
            }
            list.add(contact(o.get("name").getAsString(), o.get("phone").getAsString(), u));
        }
        return ApiServer.json(200, "获取成功", list);
    }

    /** An address-book entry: name and phone, with the registered user u (or null) it matches. */
    private JsonObject contact(String name, String phone, User u) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("phone", phone);
        c.addProperty("is_regist", u != null ? "1" : "2");
        if (u != null) {
            JsonObject info = card(u);
            info.remove("work");
            c.add("user_info", info);
            c.add("work_type", works(u));
        }
        return c;
    }

    private Object smsPrice(ApiRequest r) {
        if (s.signedIn(r) == null) {
            return ApiServer.tokenInvalid();
        }
        int num;
        try {
            num = Integer.parseInt(r.get("num"));
        } catch (NumberFormatException e) {
            return ApiServer.json(400, "短信条数不正确", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("qb", String.valueOf(num * SMS_PRICE));
        return ApiServer.json(200, "获取成功", o);
    }

    /** Sends an invitation SMS to each phone, recording it and charging its coins. */
    private Object sendSms(ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        JsonArray phones = JsonParser.parseString(r.get("phone").isEmpty() ? "[]" : r.get("phone")).getAsJsonArray();
        if (phones.size() == 0) {
            return ApiServer.json(400, "请选择要邀请的手机号", null);
        }
        for (JsonElement e : phones) {
            String phone = e.getAsJsonObject().get("phone").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("user_id", me.id);
            o.addProperty("phone", phone);
            o.addProperty("createtime", now());
            s.table("invitations").add(o);
            System.out.println("[apistub] SMS to " + phone + ": " + me.nickname + "邀请您加入，" + inviteLink(me));
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("user_id", me.id);
        charge.addProperty("kind", "coin");
        charge.addProperty("amount", -phones.size() * SMS_PRICE);
        charge.addProperty("title", "短信邀请");
        charge.addProperty("createtime", now());
        s.table("ledger").add(charge);
        return ApiServer.json(200, "发送成功", null);
    }
}
