// Stand-in for the app's API server (not served): endpoints of the home tab, promotions, scan and search screens.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apistub.ApiServer.now;
import static apistub.ApiServer.str;

/**
 * Registers the home tab, promotions, scan and search endpoints on the server; root is server-data.json.
 * Tables: promotions and promotion_records (own), friend_seen (own: when a user last looked at the
 * new friends); it reads ledger, employments, friends, addresses and shares. user/info (ApiServer)
 * adds the dashboard's fields through dashboard.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(ApiServer s, JsonObject root) {
        s.route("active/lists", r -> ApiServer.json(200, "获取成功", activeList(s)));
        s.route("active/detail", r -> activeDetail(s, r));
        s.route("active/add_record", r -> addRecord(s, r));
        s.route("finance/price_rank", r -> priceRank(s, r));
        s.route("user/get_new_friend_red", r -> newFriendRed(s, r));
        s.route("user/new_friend", r -> newFriendSeen(s, r));
        s.route("work/lists_with_man", r -> peopleByWork(s, r));
    }

    // ---- the home dashboard's counts in user/info ---------------------------------------------

    /** Adds to user/info's answer o what the home dashboard reads: circle counts, coins, work. */
    static void dashboard(ApiServer s, User u, JsonObject o) {
        circleCounts(s, u.id, o);
        JsonObject quanbi = new JsonObject();
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        quanbi.add("today", coinsOf(s, u.id, today));
        quanbi.add("yesterday", coinsOf(s, u.id, today.minusDays(1)));
        o.add("quanbi", quanbi);
        JsonObject job = employment(s, u.id);
        o.addProperty("zzstatus", job == null ? "0" : "1");
        if (job != null) {
            JsonObject zaizhi = new JsonObject();
            zaizhi.addProperty("company_name", str(job, "company_name"));
            o.add("zaizhi", zaizhi);
        }
    }

    /** The coins earned that day: gx from work and contribution, yq from inviting. */
    private static JsonObject coinsOf(ApiServer s, String userId, LocalDate day) {
        long from = day.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long to = day.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        long gx = 0;
        long yq = 0;
        for (JsonObject row : s.table("ledger")) {
            long t = row.get("createtime").getAsLong();
            double amount = row.get("amount").getAsDouble();
            if (userId.equals(str(row, "user_id")) && "coin".equals(str(row, "kind")) && amount > 0 && t >= from && t < to) {
                if (str(row, "title").contains("邀请")) {
                    yq += (long) amount;
                } else {
                    gx += (long) amount;
                }
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("gx", String.valueOf(gx));
        c.addProperty("yq", String.valueOf(yq));
        return c;
    }

    private static long coinBalance(ApiServer s, String userId) {
        long sum = 0;
        for (JsonObject row : s.table("ledger")) {
            if (userId.equals(str(row, "user_id")) && "coin".equals(str(row, "kind"))) {
                sum += row.get("amount").getAsLong();
            }
        }
        return sum;
    }

    /** The user's current employment (status "1"), the latest if several, or null. */
    private static JsonObject employment(ApiServer s, String userId) {
        JsonObject found = null;
        for (JsonObject row : s.table("employments")) {
            if (userId.equals(str(row, "user_id")) && "1".equals(str(row, "status"))
                    && (found == null || row.get("createtime").getAsLong() >= found.get("createtime").getAsLong())) {
                found = row;
            }
        }
        return found;
    }

    /** The user's friends (status 1), newest first. */
    private static List<JsonObject> friends(ApiServer s, String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : s.table("friends")) {
            if (userId.equals(str(row, "user_id")) && "1".equals(str(row, "status")) && s.users.containsKey(str(row, "friend_id"))) {
                list.add(row);
            }
        }
        list.sort(Comparator.comparingLong((JsonObject row) -> row.get("createtime").getAsLong()).reversed());
        return list;
    }

    /** The workmate circle as the rankings count it: all whom the user referred and whom they referred. */
    private static void circleCounts(ApiServer s, String userId, JsonObject o) {
        int all = 0;
        int zz = 0;
        for (User u : s.users.values()) {
            User parent = s.users.get(u.parentid);
            if (userId.equals(u.parentid) || (parent != null && userId.equals(parent.parentid))) {
                all++;
                if (employment(s, u.id) != null) {
                    zz++;
                }
            }
        }
        o.addProperty("all", String.valueOf(all));
        o.addProperty("zz", String.valueOf(zz));
        o.addProperty("lz", String.valueOf(all - zz));
    }

    // ---- promotions -----------------------------------------------------------------------

    static JsonObject promotion(ApiServer s, String id) {
        for (JsonObject p : s.table("promotions")) {
            if (str(p, "id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static JsonArray activeList(ApiServer s) {
        JsonArray list = new JsonArray();
        for (JsonObject p : s.table("promotions")) {
            if (p.get("endtime").getAsLong() > now()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(p, "id"));
                o.addProperty("name", str(p, "name"));
                o.add("prizeimg", p.get("prizeimg"));
                list.add(o);
            }
        }
        return list;
    }

    private static List<JsonObject> records(ApiServer s, String activeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : s.table("promotion_records")) {
            if (str(rec, "active_id").equals(activeId)) {
                list.add(rec);
            }
        }
        return list;
    }

    /** The friends who opened the shared link of a group (shares of type "active"). */
    static JsonArray sharers(ApiServer s, String groupNum) {
        JsonArray list = new JsonArray();
        for (JsonObject sh : s.table("shares")) {
            User u = s.users.get(str(sh, "user_id"));
            if ("active".equals(str(sh, "type")) && groupNum.equals(str(sh, "target_id")) && u != null) {
                JsonObject o = new JsonObject();
                o.addProperty("headimg", u.headimg);
                list.add(o);
            }
        }
        return list;
    }

    private static Object activeDetail(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject p = promotion(s, r.get("active_id"));
        if (p == null) {
            return ApiServer.json(400, "活动不存在", null);
        }
        JsonObject o = new JsonObject();
        for (String k : new String[]{"name", "content", "type", "work_id", "work_type_name", "price", "work_address", "logimg"}) {
            o.addProperty(k, str(p, k));
        }
        o.add("imgsrc", p.get("imgsrc"));
        int need = p.get("numnan").getAsInt();
        int member = p.get("member").getAsInt();
        List<JsonObject> records = records(s, str(p, "id"));
        o.addProperty("numnan", String.valueOf(need));
        o.addProperty("member", String.valueOf(member));
        o.addProperty("join", String.valueOf(records.size()));
        o.addProperty("surplus", String.valueOf(Math.max(0, member - records.size())));
        o.addProperty("endtime", str(p, "endtime"));
        JsonObject mine = null;
        JsonArray banner = new JsonArray();
        for (JsonObject rec : records) {
            User who = s.users.get(str(rec, "user_id"));
            if (u.id.equals(str(rec, "user_id"))) {
                mine = rec;
            }
            if (who != null && sharers(s, str(rec, "group_num")).size() >= need) {
                JsonObject b = new JsonObject();
                b.addProperty("nickname", who.nickname);
                b.addProperty("headimg", who.headimg);
                b.addProperty("something", str(p, "prize"));
                banner.add(b);
            }
        }
        o.add("banner", banner);
        JsonArray shared = mine == null ? new JsonArray() : sharers(s, str(mine, "group_num"));
        o.add("have_share", shared);
        o.addProperty("share_count", String.valueOf(mine == null ? need : Math.max(0, need - shared.size())));
        JsonObject order = new JsonObject();
        if (mine == null) {
            order.addProperty("status", "0");
        } else {
            for (String k : new String[]{"createtime", "send_time", "finish_time", "express_platform", "express_num"}) {
                order.addProperty(k, str(mine, k));
            }
            // 1 sharing, 2 shared enough and waiting to be sent, 3 sent
            order.addProperty("status", !str(mine, "send_time").isEmpty() ? "3" : shared.size() >= need ? "2" : "1");
        }
        o.add("have_order", order);
        return ApiServer.json(200, "获取成功", o);
    }

    private static Object addRecord(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject p = promotion(s, r.get("active_id"));
        if (p == null) {
            return ApiServer.json(400, "活动不存在", null);
        }
        if (p.get("endtime").getAsLong() <= now()) {
            return ApiServer.json(400, "活动已结束", null);
        }
        if (address(s, u.id, r.get("address_id")) == null) {
            return ApiServer.json(400, "请选择收货地址", null);
        }
        for (JsonObject rec : records(s, str(p, "id"))) {
            if (u.id.equals(str(rec, "user_id"))) {
                rec.addProperty("address_id", r.get("address_id"));
                return ApiServer.json(200, "已参与", groupOf(rec));
            }
        }
        if (records(s, str(p, "id")).size() >= p.get("member").getAsInt()) {
            return ApiServer.json(400, "名额已满", null);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("active_id", str(p, "id"));
        rec.addProperty("user_id", u.id);
        rec.addProperty("address_id", r.get("address_id"));
        rec.addProperty("group_num", str(p, "id") + "-" + u.id + "-" + Integer.toHexString(s.random.nextInt(0x10000)));
        rec.addProperty("createtime", String.valueOf(now()));
        s.table("promotion_records").add(rec);
        return ApiServer.json(200, "参与成功", groupOf(rec));
    }

    private static JsonObject groupOf(JsonObject rec) {
        JsonObject o = new JsonObject();
        o.addProperty("group_num", str(rec, "group_num"));
        return o;
    }

    // ---- coins, rankings --------------------------------------------------------------------

    private static Object priceRank(ApiServer s, ApiRequest r) {
        if (s.signedIn(r) == null) {
            return ApiServer.tokenInvalid();
        }
        List<JsonObject> rows = new ArrayList<>();
        for (User u : s.users.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("nickname", u.nickname);
            o.addProperty("headimg", u.headimg);
            o.addProperty("price", String.valueOf(coinBalance(s, u.id)));
            o.addProperty("friend_num", String.valueOf(friends(s, u.id).size()));
            rows.add(o);
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(str(o, "price"))).reversed());
        return ApiServer.json(200, "获取成功", rows);
    }

    // ---- friends ----------------------------------------------------------------------------

    private static JsonObject person(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headimg", u.headimg);
        o.addProperty("phone", u.phone);
        JsonArray work = new JsonArray();
        for (User.Work w : u.work) {
            JsonObject wo = new JsonObject();
            wo.addProperty("id", w.id);
            wo.addProperty("name", w.name);
            work.add(wo);
        }
        o.add("work", work);
        return o;
    }

    private static long seenTime(ApiServer s, String userId) {
        for (JsonObject row : s.table("friend_seen")) {
            if (userId.equals(str(row, "user_id"))) {
                return row.get("seen_time").getAsLong();
            }
        }
        return 0;
    }

    /** "1" while a friend was added after the user last opened the new friends. */
    private static Object newFriendRed(ApiServer s, ApiRequest r) {
        String me = r.get("user_id");
        if (!s.users.containsKey(me)) {
            return ApiServer.json(400, "用户不存在", null);
        }
        long seen = seenTime(s, me);
        boolean fresh = friends(s, me).stream().anyMatch(f -> f.get("createtime").getAsLong() > seen);
        JsonObject o = new JsonObject();
        o.addProperty("new_friend", fresh ? "1" : "0");
        return ApiServer.json(200, "获取成功", o);
    }

    private static Object newFriendSeen(ApiServer s, ApiRequest r) {
        String me = r.get("user_id");
        if (!s.users.containsKey(me)) {
            return ApiServer.json(400, "用户不存在", null);
        }
        s.table("friend_seen").removeIf(row -> me.equals(str(row, "user_id")));
        JsonObject row = new JsonObject();
        row.addProperty("user_id", me);
        row.addProperty("seen_time", now());
        s.table("friend_seen").add(row);
        return ApiServer.json(200, "已查看", null);
    }

    /** Search: the other users whose work types name the searched work; nobody for no name. */
    private static Object peopleByWork(ApiServer s, ApiRequest r) {
        User me = s.signedIn(r);
        if (me == null) {
            return ApiServer.tokenInvalid();
        }
        String name = r.get("work_name").trim();
        JsonArray list = new JsonArray();
        for (User u : s.users.values()) {
            if (!u.id.equals(me.id) && !name.isEmpty() && u.work.stream().anyMatch(w -> w.name.contains(name))) {
                list.add(person(u));
            }
        }
        return ApiServer.json(200, "获取成功", list);
    }

    // ---- delivery addresses -----------------------------------------------------------------

    private static JsonObject address(ApiServer s, String userId, String id) {
        for (JsonObject a : s.table("addresses")) {
            if (userId.equals(str(a, "user_id")) && str(a, "id").equals(id)) {
                return a;
            }
        }
        return null;
    }
}
