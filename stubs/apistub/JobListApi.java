// Stand-in for the app's API server (not served): endpoints of the job list, filters, search and job detail screens.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static apistub.ApiServer.str;

/**
 * Registers the job list, filters, search and job detail endpoints on the server; root is
 * server-data.json. Jobs, companies and collections are the shared tables; regions (cities with
 * their districts), work_types (types with their sub-types), money (pay units with their ranges),
 * applications and recommends are this area's own.
 */
final class JobListApi {
    /** The three welfare flags the job list shows, in the order of its tags. */
    private static final String[] WELFARE_TAGS = {"包住", "包吃", "五险"};

    private JobListApi() {
    }

    static void register(ApiServer s, JsonObject root) {
        // The job the user opened last: its recommend reward is what work/get_recommend_money offers
        // when no work_id is sent (the job detail sends none).
        Map<String, JsonObject> lastOpened = new HashMap<>();
        s.route("work/getgoodwords", r -> jobList(s, r));
        s.route("work/city", r -> ApiServer.json(200, "获取成功", children(s, "regions", "0", "cityname")));
        s.route("work/area", r -> r.get("id").isEmpty() ? ApiServer.json(400, "请选择城市", null)
                : ApiServer.json(200, "获取成功", children(s, "regions", r.get("id"), "cityname")));
        s.route("work/work_type", r -> ApiServer.json(200, "获取成功", children(s, "work_types", "0", "name")));
        s.route("work/work_type_next", r -> r.get("id").isEmpty() ? ApiServer.json(400, "请选择职位类型", null)
                : ApiServer.json(200, "获取成功", children(s, "work_types", r.get("id"), "name")));
        s.route("info/money", r -> ApiServer.json(200, "获取成功", s.gson.toJsonTree(s.table("money"))));
        s.route("work/lists_with_type", r -> listsWithType(s, r));
        s.route("work/get_workinfo", r -> workInfo(s, r, lastOpened));
        s.route("work/collect", r -> collect(s, r));
        s.route("work/apply", r -> apply(s, r));
        s.route("work/get_recommend_money", r -> {
            JsonObject job = r.get("work_id").isEmpty() ? lastOpened.get(r.get("user_id")) : job(s, r.get("work_id"));
            if (!s.users.containsKey(r.get("user_id")) || job == null) {
                return ApiServer.json(400, "请先查看工作", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("money", job.get("reward").getAsString());
            return ApiServer.json(200, "获取成功", data);
        });
        s.route("work/recommend", r -> recommend(s, r));
        s.route("work/share_content", r -> shareContent(s, r));
    }

    // ---- lists ----------------------------------------------------------------------------

    /** One page (page, limit) of the jobs, newest first, narrowed by the filters sent. */
    private static Object jobList(ApiServer s, ApiRequest r) {
        if (s.signedIn(r) == null) {
            return ApiServer.tokenInvalid();
        }
        int page;
        int limit;
        try {
            page = r.get("page").isEmpty() ? 0 : Integer.parseInt(r.get("page"));
            limit = r.get("limit").isEmpty() ? 10 : Integer.parseInt(r.get("limit"));
        } catch (NumberFormatException e) {
            return ApiServer.json(400, "分页参数不正确", null);
        }
        // The screen sends the city's id as province and the district's id as city.
        Predicate<JsonObject> match = job -> true;
        if (!r.get("province").isEmpty()) {
            String city = regionName(s, r.get("province"));
            match = match.and(job -> str(job, "city").equals(city));
        }
        if (!r.get("city").isEmpty()) {
            String area = regionName(s, r.get("city"));
            match = match.and(job -> str(job, "area").equals(area));
        }
        if (!r.get("type").isEmpty()) {
            match = match.and(job -> str(job, "pay_type").equals(r.get("type")));
        }
        if (!r.get("price").isEmpty()) {
            double[] range = priceRange(r.get("price"));
            match = match.and(job -> job.get("money_max").getAsDouble() >= range[0] && job.get("money_min").getAsDouble() <= range[1]);
        }
        if (!r.get("keywords").isEmpty()) {
            String k = r.get("keywords");
            match = match.and(job -> (str(job, "name") + " " + str(job, "subtype") + " " + str(job, "company_name") + " " + str(job, "city") + str(job, "area")).contains(k));
        }
        List<JsonObject> found = newestFirst(s, match);
        JsonArray data = new JsonArray();
        for (int i = page * limit; i < Math.min(found.size(), (page + 1) * limit); i++) {
            data.add(listRow(s, found.get(i)));
        }
        return ApiServer.json(200, "获取成功", data);
    }

    /** The jobs whose type, sub-type or name is work_name ("全部" or none: every job). */
    private static Object listsWithType(ApiServer s, ApiRequest r) {
        if (s.signedIn(r) == null) {
            return ApiServer.tokenInvalid();
        }
        String name = r.get("work_name");
        JsonArray data = new JsonArray();
        for (JsonObject job : newestFirst(s, job -> name.isEmpty() || "全部".equals(name) || str(job, "type_name").equals(name)
                || str(job, "subtype").equals(name) || str(job, "name").contains(name))) {
            JsonObject row = listRow(s, job);
            row.addProperty("type", Integer.parseInt(str(job, "pay_type")));
            row.addProperty("starttime", job.get("starttime").getAsLong());
            row.addProperty("endtime", job.get("endtime").getAsLong());
            data.add(row);
        }
        return ApiServer.json(200, "获取成功", data);
    }

    static JsonObject listRow(ApiServer s, JsonObject job) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(job, "id"));
        row.addProperty("name", str(job, "name"));
        row.addProperty("wcname", str(job, "company_name"));
        row.addProperty("price", price(job));
        row.addProperty("type", str(job, "pay_type"));
        row.addProperty("member", str(job, "member"));
        row.addProperty("starttime", str(job, "starttime"));
        row.addProperty("endtime", str(job, "endtime"));
        row.addProperty("reward_amount", job.get("reward").getAsInt());
        JsonArray flags = new JsonArray();
        for (String tag : WELFARE_TAGS) {
            flags.add(job.getAsJsonArray("welfare").contains(new JsonPrimitive(tag)) ? "1" : "0");
        }
        row.add("welfare", flags);
        JsonArray applied = new JsonArray();
        for (JsonObject a : s.table("applications")) {
            User u = s.users.get(str(a, "user_id"));
            if (str(a, "job_id").equals(str(job, "id")) && u != null) {
                JsonObject user = new JsonObject();
                user.addProperty("headimg", u.headimg);
                applied.add(user);
            }
        }
        row.add("user", applied);
        row.addProperty("usernum", String.valueOf(applied.size()));
        row.addProperty("workimg", job.getAsJsonArray("workimg").size() > 0 ? job.getAsJsonArray("workimg").get(0).getAsString() : "");
        JsonObject company = company(s, job);
        row.addProperty("logimg", company == null ? "" : str(company, "logo"));
        return row;
    }

    private static List<JsonObject> newestFirst(ApiServer s, Predicate<JsonObject> match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject job : s.table("jobs")) {
            if (match.test(job)) {
                found.add(job);
            }
        }
        found.sort((a, b) -> Long.compare(b.get("createtime").getAsLong(), a.get("createtime").getAsLong()));
        return found;
    }

    /** "a-b", "a以上" or "a以下" as [low, high]. */
    private static double[] priceRange(String price) {
        String p = price.trim();
        try {
            if (p.endsWith("以上")) {
                return new double[]{Double.parseDouble(p.substring(0, p.length() - 2)), Double.MAX_VALUE};
            }
            if (p.endsWith("以下")) {
                return new double[]{0, Double.parseDouble(p.substring(0, p.length() - 2))};
            }
            int dash = p.indexOf('-');
            if (dash > 0) {
                return new double[]{Double.parseDouble(p.substring(0, dash)), Double.parseDouble(p.substring(dash + 1))};
            }
            double v = Double.parseDouble(p);
            return new double[]{v, v};
        } catch (NumberFormatException e) {
            return new double[]{0, Double.MAX_VALUE};
        }
    }

    /** The rows of a tree table (regions, work_types) under parent, as {id, nameKey}. */
    private static JsonArray children(ApiServer s, String table, String parent, String nameKey) {
        JsonArray data = new JsonArray();
        for (JsonObject row : s.table(table)) {
            if (str(row, "parent_id").equals(parent)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", str(row, "id"));
                o.addProperty(nameKey, str(row, nameKey));
                data.add(o);
            }
        }
        return data;
    }

    private static String regionName(ApiServer s, String id) {
        for (JsonObject region : s.table("regions")) {
            if (str(region, "id").equals(id)) {
                return str(region, "cityname");
            }
        }
        return "";
    }

    // ---- detail ---------------------------------------------------------------------------

    private static Object workInfo(ApiServer s, ApiRequest r, Map<String, JsonObject> lastOpened) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject job = job(s, r.get("work_id"));
        if (job == null) {
            return ApiServer.json(400, "工作不存在", null);
        }
        lastOpened.put(u.id, job);
        String id = str(job, "id");
        JsonObject company = company(s, job);
        JsonObject d = new JsonObject();
        d.addProperty("work_id", id);
        d.addProperty("work_name", str(job, "name"));
        d.addProperty("type", str(job, "pay_type"));
        d.addProperty("price", price(job));
        d.addProperty("jobreq", str(job, "jobreq"));
        d.addProperty("work_address", str(job, "address"));
        d.addProperty("work_latlng", str(job, "latlng"));
        d.add("workimg", job.get("workimg"));
        d.add("welfare", job.get("welfare"));
        d.addProperty("member", str(job, "member"));
        d.addProperty("starttime", str(job, "starttime"));
        d.addProperty("endtime", str(job, "endtime"));
        int surplus = Integer.parseInt(str(job, "surplus"));
        d.addProperty("surplus_sta", surplus > 0 ? "1" : "2");
        d.addProperty("surplus", String.valueOf(surplus));
        String tuijian = job.get("reward").getAsString();
        d.addProperty("ruzhi_p", str(job, "ruzhi_p"));
        d.addProperty("tuijian_p", tuijian);
        d.addProperty("manqin_p", str(job, "manqin_p"));
        d.addProperty("rzrule", "0".equals(str(job, "ruzhi_p")) ? "" : "入职满7天发放" + str(job, "ruzhi_p") + "元");
        d.addProperty("tjrule", "0".equals(tuijian) ? "" : "推荐的好友入职满7天，推荐人得" + tuijian + "元");
        d.addProperty("mqrule", "0".equals(str(job, "manqin_p")) ? "" : "当月满勤奖励" + str(job, "manqin_p") + "元");
        d.addProperty("qtrule", "");
        d.addProperty("content", str(job, "content"));
        d.addProperty("content_conpany", company == null ? "" : str(company, "content"));
        d.addProperty("logimg", company == null ? "" : str(company, "logo"));
        d.addProperty("company_name", str(job, "company_name"));
        d.addProperty("company_address", company == null ? str(job, "address") : str(company, "address"));
        d.addProperty("cphone", company == null ? "" : str(company, "phone"));
        d.addProperty("baoming", find(s.table("applications"), u.id, id) == null ? "0" : "1");
        d.addProperty("shoucang", find(s.table("collections"), u.id, id) == null ? "0" : "1");
        JsonArray friends = new JsonArray();
        for (JsonObject f : s.table("friends")) {
            User friend = s.users.get(str(f, "friend_id"));
            if (str(f, "user_id").equals(u.id) && "1".equals(str(f, "status")) && friend != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", friend.id);
                o.addProperty("nickname", friend.nickname);
                o.addProperty("headimg", friend.headimg);
                o.addProperty("zzstatus", working(s, friend.id) ? "1" : "0");
                o.addProperty("tuijian", recommended(s, u.id, friend.id, id) ? "1" : "0");
                friends.add(o);
            }
        }
        d.add("user", friends);
        return ApiServer.json(200, "获取成功", d);
    }

    /** type 1 collects the job, 2 drops it from the user's collection. */
    private static Object collect(ApiServer s, ApiRequest r) {
        String userId = r.get("user_id");
        if (!s.users.containsKey(userId)) {
            return ApiServer.json(400, "用户不存在", null);
        }
        if (job(s, r.get("work_id")) == null) {
            return ApiServer.json(400, "工作不存在", null);
        }
        List<JsonObject> rows = s.table("collections");
        JsonObject row = find(rows, userId, r.get("work_id"));
        switch (r.get("type")) {
            case "1":
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("user_id", userId);
                    row.addProperty("job_id", r.get("work_id"));
                    row.addProperty("createtime", System.currentTimeMillis() / 1000);
                    rows.add(row);
                }
                return ApiServer.json(200, "收藏成功", null);
            case "2":
                rows.remove(row);
                return ApiServer.json(200, "已取消收藏", null);
            default:
                return ApiServer.json(400, "操作类型不正确", null);
        }
    }

    private static Object apply(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject job = job(s, r.get("work_id"));
        if (job == null) {
            return ApiServer.json(400, "工作不存在", null);
        }
        if (u.rzstatus != 1) {
            return ApiServer.json(400, "请先完成实名认证", null);
        }
        if (find(s.table("applications"), u.id, str(job, "id")) != null) {
            return ApiServer.json(400, "您已报名该工作", null);
        }
        int surplus = Integer.parseInt(str(job, "surplus"));
        if (surplus <= 0) {
            return ApiServer.json(400, "名额已满", null);
        }
        job.addProperty("surplus", String.valueOf(surplus - 1));
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("job_id", str(job, "id"));
        row.addProperty("createtime", System.currentTimeMillis() / 1000);
        s.table("applications").add(row);
        return ApiServer.json(200, "报名成功", null);
    }

    private static Object recommend(ApiServer s, ApiRequest r) {
        User u = s.signedIn(r);
        if (u == null) {
            return ApiServer.tokenInvalid();
        }
        JsonObject job = job(s, r.get("work_id"));
        String to = r.get("to_user_id");
        if (job == null) {
            return ApiServer.json(400, "工作不存在", null);
        }
        boolean friend = false;
        for (JsonObject f : s.table("friends")) {
            friend |= str(f, "user_id").equals(u.id) && str(f, "friend_id").equals(to) && "1".equals(str(f, "status"));
        }
        if (!friend) {
            return ApiServer.json(400, "只能推荐给好友", null);
        }
        if (recommended(s, u.id, to, str(job, "id"))) {
            return ApiServer.json(400, "已为好友推荐过该工作", null);
        }
        JsonObject row = new JsonObject();
        row.addProperty("user_id", u.id);
        row.addProperty("to_user_id", to);
        row.addProperty("work_id", str(job, "id"));
        row.addProperty("qb", r.get("qb"));
        row.addProperty("createtime", System.currentTimeMillis() / 1000);
        s.table("recommends").add(row);
        return ApiServer.json(200, "推荐成功", null);
    }

    private static Object shareContent(ApiServer s, ApiRequest r) {
        User u = s.users.get(r.get("user_id"));
        JsonObject job = job(s, r.get("work_id"));
        if (u == null || job == null) {
            return ApiServer.json(400, "工作不存在", null);
        }
        JsonObject d = new JsonObject();
        d.addProperty("share_title", u.nickname + "推荐：" + str(job, "company_name") + "招" + str(job, "subtype"));
        d.addProperty("share_content", str(job, "city") + str(job, "area") + "，" + price(job) + unit(job) + "，" + str(job, "jobreq"));
        return ApiServer.json(200, "获取成功", d);
    }

    // ---- helpers --------------------------------------------------------------------------

    private static JsonObject job(ApiServer s, String id) {
        for (JsonObject job : s.table("jobs")) {
            if (str(job, "id").equals(id)) {
                return job;
            }
        }
        return null;
    }

    private static JsonObject company(ApiServer s, JsonObject job) {
        for (JsonObject c : s.table("companies")) {
            if (str(c, "id").equals(str(job, "company_id"))) {
                return c;
            }
        }
        return null;
    }

    /** The row of a user_id/job_id table (collections, applications) for this user and job. */
    private static JsonObject find(List<JsonObject> rows, String userId, String jobId) {
        for (JsonObject row : rows) {
            if (str(row, "user_id").equals(userId) && str(row, "job_id").equals(jobId)) {
                return row;
            }
        }
        return null;
    }

    private static boolean recommended(ApiServer s, String userId, String toUserId, String jobId) {
        for (JsonObject row : s.table("recommends")) {
            if (str(row, "user_id").equals(userId) && str(row, "to_user_id").equals(toUserId) && str(row, "work_id").equals(jobId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean working(ApiServer s, String userId) {
        for (JsonObject row : s.table("employments")) {
            if (str(row, "user_id").equals(userId) && "1".equals(str(row, "status"))) {
                return true;
            }
        }
        return false;
    }

    private static String price(JsonObject job) {
        return job.get("money_min").getAsInt() + "-" + job.get("money_max").getAsInt();
    }

    private static String unit(JsonObject job) {
        switch (str(job, "pay_type")) {
            case "1": return "/日";
            case "3": return "/小时";
            case "4": return "/件";
            default: return "/月";
        }
    }
}
