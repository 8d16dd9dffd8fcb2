// Stand-in for the app's API server (not served): endpoints of the job tab: employer card, clock-in, leave, earnings, rewards, my work screens.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static apistub.ApiServer.str;

/**
 * Registers the job tab: employer card, clock-in, leave, earnings, rewards, my work endpoints on the
 * server; root is server-data.json. Tables: employments, punches (user_id, work_id, day yyyy-MM-dd,
 * starttime, address, lat, lng, endtime, endaddress), leaves, leave_types, earnings (user_id, style
 * "1" circle contribution or "2" find-workmate reward, amount in coins, detail, msg, createtime);
 * read: jobs, companies, recommends (user_id, to_user_id, work_id, qb, createtime; work/recommend adds them).
 */
final class JobApi {
    private JobApi() {
    }

    static void register(ApiServer s, JsonObject root) {
        s.route("work/getlist", r -> getList(s, r));
        s.route("work/recommend_list", r -> recommendList(s, r));
        s.route("work/recommend_system", r -> recommendSystem(s, r));
        s.route("work/today_sign", r -> todaySign(s, r));
        s.route("work/sign", r -> sign(s, r));
        s.route("work/get_sign_info", r -> signInfo(s, r));
        s.route("work/leave_types", r -> leaveTypes(s, r));
        s.route("work/add_leave", r -> addLeave(s, r));
        s.route("work/leave_list", r -> leaveList(s, r));
        s.route("work/gyl", r -> gyl(s, r));
        s.route("work/my_work", r -> myWork(s, r));
    }

    // ---- employer card and recommendations ---------------------------------------------------

    /** The companies the user works at now (employments with status "1"), newest first. */
    private static Object getList(ApiServer s, ApiRequest r) {
        if (!s.users.containsKey(r.get("user_id"))) {
            return ApiServer.json(400, "用户不存在", null);
        }
        JsonArray work = new JsonArray();
        for (JsonObject e : employments(s, r.get("user_id"), true)) {
            JsonObject c = byId(s, "companies", str(e, "company_id"));
            JsonObject w = new JsonObject();
            w.addProperty("id", str(e, "company_id"));
            w.addProperty("companyid", str(e, "company_id"));
            w.addProperty("wcname", c != null ? str(c, "name") : str(e, "company_name"));
            w.addProperty("address", c != null ? str(c, "address") : "");
            w.addProperty("wcaddress", c != null ? str(c, "address") : "");
            w.addProperty("wcphone", c != null ? str(c, "phone") : "");
            w.addProperty("logimg", c != null ? str(c, "logo") : "");
            w.addProperty("latlng", c != null ? str(c, "latlng") : "");
            work.add(w);
        }
        JsonObject data = new JsonObject();
        data.add("work", work);
        return ApiServer.json(200, "获取成功", data);
    }

    /** Jobs that workmates recommended to the user (recommends.to_user_id), newest first. */
    private static Object recommendList(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject rec : newestFirst(rows(s, "recommends", "to_user_id", u.id))) {
            JsonObject job = byId(s, "jobs", str(rec, "work_id"));
            User from = s.users.get(str(rec, "user_id"));
            if (job == null || from == null) {
                continue;
            }
            JsonObject o = JobListApi.listRow(s, job);
            o.addProperty("nickname", from.nickname);
            o.addProperty("headimg", from.headimg);
            o.addProperty("createtime", str(rec, "createtime"));
            list.add(o);
        }
        return ApiServer.json("200", "获取成功", list);
    }

    /** Jobs in the user's city (all cities when the user has none) at companies the user is not at. */
    private static Object recommendSystem(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        List<String> mine = employments(s, u.id, true).stream().map(e -> str(e, "company_id")).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        for (JsonObject job : newestFirst(s.table("jobs"))) {
            if (!mine.contains(str(job, "company_id")) && (u.city.isEmpty() || u.city.equals(str(job, "city")))) {
                list.add(JobListApi.listRow(s, job));
            }
        }
        return ApiServer.json("200", "获取成功", list);
    }

    // ---- clock-in ------------------------------------------------------------------------------

    /** The shift of the company and the user's punches of today. */
    private static Object todaySign(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject c = workplace(s, u, r.get("work_id"));
        if (c == null) {
            return ApiServer.json(400, "您不在该公司工作", null);
        }
        JsonObject p = punch(s, u.id, r.get("work_id"), day(System.currentTimeMillis() / 1000));
        int num = p == null ? 0 : p.has("endtime") ? 2 : 1;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("headimgurl", u.headimg);
        d.put("nickname", u.nickname);
        d.put("working", c.has("working") ? str(c, "working") : "09:00");
        d.put("worked", c.has("worked") ? str(c, "worked") : "18:00");
        d.put("num", String.valueOf(num));
        d.put("sign", num > 0);
        d.put("starttime", p == null ? "" : str(p, "starttime"));
        d.put("endtime", num < 2 ? "" : str(p, "endtime"));
        d.put("address", p == null ? "" : str(p, "address"));
        d.put("endaddress", num < 2 ? "" : str(p, "endaddress"));
        return ApiServer.json(200, "获取成功", d);
    }

    /** Clocks in (first punch of the day, with address) or out (second, with endaddress). */
    private static Object sign(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        String workId = r.get("work_id");
        if (workplace(s, u, workId) == null) {
            return ApiServer.json(400, "您不在该公司工作", null);
        }
        if (!r.get("lat").matches("-?\\d+(\\.\\d+)?") || !r.get("lng").matches("-?\\d+(\\.\\d+)?")) {
            return ApiServer.json(400, "未获取到位置，请开启定位", null);
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject p = punch(s, u.id, workId, day(now));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("user_id", u.id);
            p.addProperty("work_id", workId);
            p.addProperty("day", day(now));
            p.addProperty("starttime", String.valueOf(now));
            p.addProperty("address", r.get("address"));
            p.addProperty("lat", r.get("lat"));
            p.addProperty("lng", r.get("lng"));
            s.table("punches").add(p);
            return ApiServer.json(200, "上班打卡成功", null);
        }
        if (p.has("endtime")) {
            return ApiServer.json(400, "今日已打卡两次", null);
        }
        p.addProperty("endtime", String.valueOf(now));
        p.addProperty("endaddress", r.get("endaddress"));
        return ApiServer.json(200, "下班打卡成功", null);
    }

    /** The punches of one day ("2026-12-5" or "2026-12-05"); code 201 when there are none. */
    private static Object signInfo(ApiServer s, ApiRequest r) {
        String[] ymd = r.get("daytime").split("-");
        if (ymd.length != 3 || !r.get("daytime").matches("\\d+-\\d+-\\d+")) {
            return ApiServer.json(400, "日期格式不正确", null);
        }
        String day = String.format("%s-%02d-%02d", ymd[0], Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        JsonObject p = punch(s, r.get("user_id"), r.get("work_id"), day);
        if (p == null) {
            return ApiServer.json(201, "当天没有打卡记录", null);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("starttime", str(p, "starttime"));
        d.put("endtime", p.has("endtime") ? str(p, "endtime") : "");
        d.put("address", str(p, "address"));
        d.put("endaddress", p.has("endaddress") ? str(p, "endaddress") : "");
        return ApiServer.json(200, "获取成功", d);
    }

    // ---- leave ---------------------------------------------------------------------------------

    private static Object leaveTypes(ApiServer s, ApiRequest r) {
        return ApiServer.json(200, "获取成功", s.table("leave_types"));
    }

    private static Object addLeave(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        if (workplace(s, u, r.get("company_id")) == null) {
            return ApiServer.json(400, "您不在该公司工作", null);
        }
        if (r.get("message").trim().isEmpty()) {
            return ApiServer.json(400, "请输入请假事由", null);
        }
        long start;
        long end;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            f.setLenient(false);
            start = f.parse(r.get("start_time")).getTime() / 1000;
            end = f.parse(r.get("end_time")).getTime() / 1000;
        } catch (ParseException e) {
            return ApiServer.json(400, "请选择请假时间", null);
        }
        if (end <= start) {
            return ApiServer.json(400, "结束时间必须大于开始时间", null);
        }
        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(s.table("leaves").size() + 1));
        l.addProperty("user_id", u.id);
        l.addProperty("company_id", r.get("company_id"));
        l.addProperty("cate_id", r.get("cate_id"));
        l.addProperty("starttime", String.valueOf(start));
        l.addProperty("endtime", String.valueOf(end));
        l.addProperty("msg", r.get("message").trim());
        l.addProperty("status", "0");
        l.addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
        s.table("leaves").add(l);
        return ApiServer.json(200, "提交成功", null);
    }

    /** The user's leaves at the company (all companies when none is named), oldest first. */
    private static Object leaveList(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        String company = r.get("company_id");
        List<JsonObject> list = rows(s, "leaves", "user_id", u.id).stream()
                .filter(l -> company.isEmpty() || company.equals(str(l, "company_id")))
                .sorted(Comparator.comparingLong(l -> l.get("createtime").getAsLong()))
                .collect(Collectors.toList());
        return ApiServer.json(200, "获取成功", list);
    }

    // ---- earnings and rewards ------------------------------------------------------------------

    /**
     * Style 1 circle contribution, 2 find-workmate rewards: coins per month of the last five
     * months (oldest first), the user's total and its yuan value (100 coins a yuan), everyone's
     * total, the five latest earners and the user's rows, newest first.
     */
    private static Object gyl(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        String style = r.get("style");
        if (!style.equals("1") && !style.equals("2")) {
            return ApiServer.json(400, "类型错误", null);
        }
        List<JsonObject> all = newestFirst(rows(s, "earnings", "style", style));
        List<JsonObject> mine = all.stream().filter(e -> u.id.equals(str(e, "user_id"))).collect(Collectors.toList());
        double[] months = new double[5];
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        long myTotal = 0;
        for (JsonObject e : mine) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(e.get("createtime").getAsLong() * 1000);
            int back = thisMonth - (c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH));
            if (back >= 0 && back < 5) {
                months[4 - back] += e.get("amount").getAsLong();
            }
            myTotal += e.get("amount").getAsLong();
        }
        long everyone = all.stream().mapToLong(e -> e.get("amount").getAsLong()).sum();
        List<Object> banner = new ArrayList<>();
        for (JsonObject e : all.subList(0, Math.min(5, all.size()))) {
            User earner = s.users.get(str(e, "user_id"));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("pirce", str(e, "amount"));
            b.put("headimg", earner == null ? "" : earner.headimg);
            b.put("nickname", earner == null ? "" : earner.nickname);
            banner.add(b);
        }
        List<Object> mx = new ArrayList<>();
        for (JsonObject e : mine) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("detail", str(e, "detail"));
            m.put("price", str(e, "amount"));
            m.put("createtime", str(e, "createtime"));
            m.put("msg", str(e, "msg"));
            mx.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        List<Double> pictrue = new ArrayList<>();
        for (double m : months) {
            pictrue.add(m);
        }
        d.put("pictrue", pictrue);
        d.put("all_price", String.valueOf(myTotal));
        d.put("yy_all_price", String.valueOf(everyone));
        d.put("yy_all_rmb", String.format("%.2f", myTotal / 100.0));
        d.put("banner", banner);
        d.put("mx", mx);
        return ApiServer.json(200, "获取成功", d);
    }

    // ---- my work -------------------------------------------------------------------------------

    /** All the user's employments, newest first, with the job, the company and who recommended it. */
    private static Object myWork(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        List<Object> list = new ArrayList<>();
        for (JsonObject e : newestFirst(employments(s, u.id, false))) {
            JsonObject job = byId(s, "jobs", str(e, "job_id"));
            JsonObject o = job != null ? JobListApi.listRow(s, job) : new JsonObject();
            o.addProperty("id", str(e, "job_id"));
            o.addProperty("wcname", str(e, "company_name"));
            o.addProperty("type", job != null ? str(o, "type") : "2");
            if (job == null) {
                o.addProperty("name", "");
                o.addProperty("price", "");
                o.add("welfare", s.gson.toJsonTree(new String[]{"0", "0", "0"}));
            }
            boolean working = "1".equals(str(e, "status"));
            o.addProperty("msg", working ? "在职" : "已离职");
            o.addProperty("addtime", str(e, "createtime"));
            o.addProperty("endtime", working ? "0" : e.has("endtime") ? str(e, "endtime") : str(e, "createtime"));
            for (JsonObject rec : rows(s, "recommends", "to_user_id", u.id)) {
                User from = s.users.get(str(rec, "user_id"));
                if (from != null && str(rec, "work_id").equals(str(e, "job_id"))) {
                    o.addProperty("tjr_name", from.nickname);
                    o.addProperty("tjr_headimg", from.headimg);
                }
            }
            list.add(o);
        }
        return ApiServer.json(200, "获取成功", list);
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The company the user works at now with this id, or null. */
    private static JsonObject workplace(ApiServer s, User u, String companyId) {
        for (JsonObject e : employments(s, u.id, true)) {
            if (str(e, "company_id").equals(companyId)) {
                JsonObject c = byId(s, "companies", companyId);
                return c != null ? c : new JsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> employments(ApiServer s, String userId, boolean workingOnly) {
        return newestFirst(rows(s, "employments", "user_id", userId)).stream()
                .filter(e -> !workingOnly || "1".equals(str(e, "status")))
                .collect(Collectors.toList());
    }

    private static JsonObject punch(ApiServer s, String userId, String workId, String day) {
        for (JsonObject p : s.table("punches")) {
            if (userId.equals(str(p, "user_id")) && workId.equals(str(p, "work_id")) && day.equals(str(p, "day"))) {
                return p;
            }
        }
        return null;
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(seconds * 1000);
    }

    private static List<JsonObject> rows(ApiServer s, String table, String key, String value) {
        return s.table(table).stream().filter(o -> value.equals(str(o, key))).collect(Collectors.toList());
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparingLong((JsonObject o) -> o.has("createtime") ? o.get("createtime").getAsLong() : 0).reversed());
        return list;
    }

    private static JsonObject byId(ApiServer s, String table, String id) {
        for (JsonObject o : s.table(table)) {
            if (id.equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }
}
