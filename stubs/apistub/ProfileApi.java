// Stand-in for the app's API server (not served): endpoints of the profile tab, identity check, settings, addresses and sharing screens.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static apistub.ApiServer.now;
import static apistub.ApiServer.str;

/** Registers the profile tab, identity check, settings, addresses and sharing endpoints on the server; root is server-data.json. */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(ApiServer s, JsonObject root) {
        ApiServer.Handler supply = s.handler("user/supply");
        s.route("user/supply", r -> r.has("idcard") ? identity(s, r) : supply.handle(r));
        s.route("user/editinfo", r -> editInfo(s, r));
        s.route("user/certification", r -> certification(s, r));
        s.route("user/get_share_info", r -> shareInfo(s, r));
        s.route("work/total_categorys", r -> ApiServer.json(200, "获取成功", categories(s)));
        s.route("info/customer", r -> ApiServer.json(200, "获取成功", s.table("customer_service").get(0)));
        s.route("user/bd_parent", r -> bindParent(s, r));
        s.route("address/get", r -> addressList(s, r));
        s.route("address/add", r -> addressSave(s, r, null));
        s.route("address/edit", r -> addressSave(s, r, r.get("address_id")));
        s.route("address/del", r -> addressDelete(s, r));
        s.route("work/collections", r -> collections(s, r));
        s.route("active/myrecord", r -> activeRecords(s, r));
        s.route("user/share_work", r -> share(s, r, "work"));
        s.route("user/share_app", r -> share(s, r, "app"));
    }

    // ---- identity check and profile --------------------------------------------------------

    /**
     * The identity check's user/supply: keeps the card as read, then judges it: a well-formed ID number
     * (its check digit) with a name and both card pictures passes (1), an expired card is 4, else it fails (2).
     */
    private static Object identity(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        if (r.get("work").isEmpty()) {
            return ApiServer.json(400, "请选择工作", null);
        }
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            if (!ApiServer.COMMON.contains(p.getKey()) && !p.getKey().equals("work")) {
                u.extra.put(p.getKey(), p.getValue());
            }
        }
        if (r.has("headimg")) {
            u.headimg = r.get("headimg");
        }
        if (r.get("sex").matches("[12]")) {
            u.sex = Integer.parseInt(r.get("sex"));
        }
        u.work = works(s, r.get("work"));
        boolean complete = !u.extra.getOrDefault("real_name", "").isEmpty()
                && validIdNumber(u.extra.getOrDefault("idcard", ""))
                && !u.extra.getOrDefault("idcardFrontImg", "").isEmpty()
                && !u.extra.getOrDefault("idcardBackImg", "").isEmpty();
        u.idcardStatus = !complete ? 2 : expired(u.extra.getOrDefault("expiry_date", "")) ? 4 : 1;
        u.rzstatus = u.idcardStatus == 1 ? 1 : 0;
        return ApiServer.json(200, u.idcardStatus == 1 ? "认证通过" : "提交成功", null);
    }

    /** GB 11643: 17 digits and a check character. */
    private static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** An expiry date as printed on the card (yyyyMMdd; "长期" never expires). */
    private static boolean expired(String date) {
        try {
            return LocalDate.parse(date, DateTimeFormatter.BASIC_ISO_DATE).isBefore(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    private static Object editInfo(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        if (r.get("name").trim().isEmpty()) {
            return ApiServer.json(400, "请输入姓名", null);
        }
        if (r.get("headimg").isEmpty()) {
            return ApiServer.json(400, "请上传头像", null);
        }
        List<User.Work> works = works(s, r.get("work"));
        if (works.isEmpty()) {
            return ApiServer.json(400, "请选择工作", null);
        }
        u.nickname = r.get("name").trim();
        u.headimg = r.get("headimg");
        u.work = works;
        return ApiServer.json(200, "修改成功", null);
    }

    /** The kinds of work named by "id|id|...", in the order sent; unknown ids are skipped. */
    private static List<User.Work> works(ApiServer s, String ids) {
        List<User.Work> works = new ArrayList<>();
        for (String id : ids.split("\\|")) {
            for (JsonObject c : s.table("work_categories")) {
                if (!c.get("fid").getAsString().equals("0") && c.get("id").getAsString().equals(id)) {
                    User.Work w = new User.Work();
                    w.id = id;
                    w.name = c.get("name").getAsString();
                    works.add(w);
                }
            }
        }
        return works;
    }

    /** The categories (fid "0") with their kinds of work as son. */
    private static JsonArray categories(ApiServer s) {
        JsonArray data = new JsonArray();
        for (JsonObject c : s.table("work_categories")) {
            if (c.get("fid").getAsString().equals("0")) {
                JsonObject group = c.deepCopy();
                JsonArray son = new JsonArray();
                for (JsonObject k : s.table("work_categories")) {
                    if (k.get("fid").getAsString().equals(c.get("id").getAsString())) {
                        son.add(k);
                    }
                }
                group.add("son", son);
                data.add(group);
            }
        }
        return data;
    }

    private static Object certification(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject data = new JsonObject();
        data.addProperty("parentid", u.parentid);
        data.addProperty("rzstatus", String.valueOf(u.rzstatus));
        return ApiServer.json("200", "获取成功", data);
    }

    /** The invite text, with how many people I invited (num) and the coins they earned me (price). */
    private static Object shareInfo(ApiServer s, ApiRequest r) {
        User u = s.users.get(r.get("user_id"));
        if (u == null) {
            return ApiServer.json(400, "用户不存在", null);
        }
        JsonObject info = s.table("share_info").get(0);
        long invited = s.users.values().stream().filter(o -> u.id.equals(o.parentid)).count();
        JsonObject data = new JsonObject();
        data.addProperty("share_title", info.get("share_title").getAsString());
        data.addProperty("share_content", info.get("share_content").getAsString().replace("{lcode}", u.lcode));
        data.addProperty("num", String.valueOf(invited));
        data.addProperty("price", String.valueOf(invited * info.get("invite_reward").getAsInt()));
        return ApiServer.json(200, "获取成功", data);
    }

    private static Object bindParent(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        String code = r.get("icode").trim();
        if (code.isEmpty()) {
            return ApiServer.json(400, "请输入邀请码", null);
        }
        if (!"0".equals(u.parentid) && !u.parentid.isEmpty()) {
            return ApiServer.json(400, "您已绑定上级", null);
        }
        for (User other : s.users.values()) {
            if (code.equalsIgnoreCase(other.lcode)) {
                if (other == u) {
                    return ApiServer.json(400, "不能绑定自己的邀请码", null);
                }
                u.parentid = other.id;
                return ApiServer.json(200, "绑定成功", null);
            }
        }
        return ApiServer.json(400, "邀请码不存在", null);
    }

    // ---- delivery addresses ----------------------------------------------------------------

    private static Object addressList(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : s.table("addresses")) {
            if (a.get("user_id").getAsString().equals(u.id)) {
                JsonObject row = a.deepCopy();
                row.addProperty("realname", a.get("name").getAsString());
                data.add(row);
            }
        }
        return ApiServer.json(200, data.size() == 0 ? "暂无收货地址" : "获取成功", data);
    }

    /** address/add (id null) or address/edit of one of my addresses. */
    private static Object addressSave(ApiServer s, ApiRequest r, String id) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject row = id == null ? new JsonObject() : mine(s, u, id);
        if (row == null) {
            return ApiServer.json(400, "地址不存在", null);
        }
        if (r.get("realname").trim().isEmpty()) {
            return ApiServer.json(400, "请填写收货人", null);
        }
        if (r.get("phone").trim().isEmpty()) {
            return ApiServer.json(400, "请填写手机号码", null);
        }
        if (r.get("province").isEmpty() || r.get("city").isEmpty() || r.get("area").isEmpty()) {
            return ApiServer.json(400, "请选择所在地区", null);
        }
        if (r.get("address").trim().isEmpty()) {
            return ApiServer.json(400, "请填写详细地址", null);
        }
        if (id == null) {
            int max = 0;
            boolean first = true;
            for (JsonObject a : s.table("addresses")) {
                max = Math.max(max, a.get("id").getAsInt());
                first &= !a.get("user_id").getAsString().equals(u.id);
            }
            row.addProperty("id", String.valueOf(max + 1));
            row.addProperty("user_id", u.id);
            row.addProperty("is_default", first ? "1" : "0");
            row.addProperty("createtime", now());
            s.table("addresses").add(row);
        }
        row.addProperty("name", r.get("realname").trim());
        row.addProperty("phone", r.get("phone").trim());
        row.addProperty("province", r.get("province"));
        row.addProperty("city", r.get("city"));
        row.addProperty("area", r.get("area"));
        row.addProperty("address", r.get("address").trim());
        return ApiServer.json(200, id == null ? "添加成功" : "修改成功", null);
    }

    private static Object addressDelete(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject row = mine(s, u, r.get("address_id"));
        if (row == null) {
            return ApiServer.json(400, "地址不存在", null);
        }
        s.table("addresses").remove(row);
        return ApiServer.json(200, "删除成功", null);
    }

    private static JsonObject mine(ApiServer s, User u, String id) {
        for (JsonObject a : s.table("addresses")) {
            if (a.get("id").getAsString().equals(id) && a.get("user_id").getAsString().equals(u.id)) {
                return a;
            }
        }
        return null;
    }

    // ---- favourite jobs, promotion records and shares --------------------------------------

    /** My collected jobs, newest first, as job rows with the keys the job lists read. */
    private static Object collections(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : s.table("collections")) {
            if (c.get("user_id").getAsString().equals(u.id)) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        JsonArray data = new JsonArray();
        for (JsonObject c : mine) {
            for (JsonObject job : s.table("jobs")) {
                if (job.get("id").getAsString().equals(c.get("job_id").getAsString())) {
                    JsonObject row = JobListApi.listRow(s, job);
                    row.addProperty("company_name", job.get("company_name").getAsString());
                    data.add(row);
                }
            }
        }
        return ApiServer.json(200, "获取成功", data);
    }

    /**
     * The promotions I joined and shared (my promotion_records): status "1" short of the helpers
     * the promotion needs (its numnan), "2" reached. A helper is a friend who opened my shared link.
     */
    private static Object activeRecords(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonArray data = new JsonArray();
        for (JsonObject record : s.table("promotion_records")) {
            JsonObject active = HomeApi.promotion(s, str(record, "active_id"));
            if (!str(record, "user_id").equals(u.id) || active == null) {
                continue;
            }
            long surplus = Math.max(0, active.get("numnan").getAsInt() - HomeApi.sharers(s, str(record, "group_num")).size());
            JsonObject row = new JsonObject();
            row.addProperty("id", str(active, "id"));
            row.addProperty("name", str(active, "name"));
            row.add("imgsrc", active.get("imgsrc"));
            row.addProperty("surplus", String.valueOf(surplus));
            row.addProperty("activenum", str(record, "group_num"));
            row.addProperty("status", surplus == 0 ? "2" : "1");
            data.add(row);
        }
        return ApiServer.json(200, "获取成功", data);
    }

    /** Credits a share to WeChat that the WeChat callback reports as sent. */
    private static Object share(ApiServer s, ApiRequest r, String type) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("type", type);
        row.addProperty("target_id", r.get("target_id"));
        row.addProperty("createtime", now());
        s.table("shares").add(row);
        return ApiServer.json(200, "分享成功", null);
    }
}
