// Stand-in for the app's API server (not served): endpoints of the topic circle screens.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import static apistub.ApiServer.nextId;
import static apistub.ApiServer.now;
import static apistub.ApiServer.str;

/**
 * Registers the topic circle endpoints on the server; root is server-data.json.
 * Tables: topic_cates (id, name), topics (id, cate_id, title, desc, imgsrc, readnum),
 * posts (id, list_id, uid, content, picurl, status 1 plain / 2 featured, readnum, createtime),
 * comments (id, record_id, uid, tuid, first_id, content, seen, createtime),
 * post_likes (user_id, record_id, seen, createtime), comment_likes (user_id, comment_id),
 * topic_collects (user_id, list_id, createtime).
 */
final class TopicApi {
    private TopicApi() {
    }

    static void register(ApiServer s, JsonObject root) {
        // The HuaTi screens call Huati/..., the older screens user/huati/... and huati/...
        s.route("huati/categorys", r -> ApiServer.json(200, "获取成功", s.table("topic_cates")));
        s.route("huati/lists", r -> lists(s, r));
        s.route("work/lists_with_topic", r -> withUser(s, r, u -> listsForWork(s, r)));
        s.route("huati/info", r -> withUser(s, r, u -> info(s, r, u)));
        for (String c : new String[]{"huati/", "user/huati/"}) {
            s.route(c + "records", r -> withUser(s, r, u -> records(s, r, u)));
            s.route(c + "zan", r -> withUser(s, r, u -> zan(s, r, u)));
            s.route(c + "collect", r -> withUser(s, r, u -> collect(s, r, u)));
            s.route(c + "add_record", r -> withUser(s, r, u -> addRecord(s, r, u)));
            s.route(c + "record_detail", r -> withUser(s, r, u -> recordDetail(s, r, u)));
            s.route(c + "add_comment", r -> withUser(s, r, u -> addComment(s, r, u)));
            s.route(c + "replies", r -> withUser(s, r, u -> replies(s, u)));
            s.route(c + "getmyhouse", r -> withUser(s, r, u -> myHouse(s, u)));
            s.route(c + "my_zan", r -> withUser(s, r, u -> myZan(s, r, u)));
        }
        // HTXQ2Activity reads the comments of a post without signing in.
        s.route("user/huati/comments", r -> comments(s, r, null));
        s.route("huati/comments", r -> withUser(s, r, u -> comments(s, r, u)));
        s.route("huati/comment_like", r -> withUser(s, r, u -> commentLike(s, r, u)));
        s.route("huati/my_records", r -> withUser(s, r, u -> myRecords(s, r, u)));
        s.route("huati/remind", r -> withUser(s, r, u -> remind(s, u)));
    }

    private static Object withUser(ApiServer s, ApiRequest r, Function<User, Object> f) {
        User u = s.signedIn(r);
        return u == null ? ApiServer.tokenInvalid() : f.apply(u);
    }

    // ---- topics --------------------------------------------------------------------------

    private static Object lists(ApiServer s, ApiRequest r) {
        if (r.get("cate_id").isEmpty()) {
            return ApiServer.json(400, "请选择分类", null);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.table("topics")) {
            if (str(t, "cate_id").equals(r.get("cate_id"))) {
                out.add(topicJson(s, t));
            }
        }
        return ApiServer.json(200, out.isEmpty() ? "该分类暂无话题" : "获取成功", out);
    }

    /** Topics whose title or description holds the searched work name. */
    private static Object listsForWork(ApiServer s, ApiRequest r) {
        String name = r.get("work_name").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.table("topics")) {
            String text = (str(t, "title") + " " + str(t, "desc")).toLowerCase(Locale.ROOT);
            if (!name.isEmpty() && text.contains(name)) {
                out.add(topicJson(s, t));
            }
        }
        return ApiServer.json(200, "获取成功", out);
    }

    private static Object info(ApiServer s, ApiRequest r, User u) {
        JsonObject t = find(s.table("topics"), "id", r.get("list_id"));
        if (t == null) {
            return ApiServer.json(400, "话题不存在", null);
        }
        JsonObject o = topicJson(s, t);
        o.addProperty("is_like", collected(s, u.id, str(t, "id")));
        return ApiServer.json(200, "获取成功", o);
    }

    private static JsonObject topicJson(ApiServer s, JsonObject t) {
        JsonObject o = t.deepCopy();
        o.addProperty("discussnum", count(s.table("posts"), "list_id", str(t, "id")));
        return o;
    }

    private static Object collect(ApiServer s, ApiRequest r, User u) {
        String listId = r.get("list_id");
        if (find(s.table("topics"), "id", listId) == null) {
            return ApiServer.json(400, "话题不存在", null);
        }
        List<JsonObject> rows = s.table("topic_collects");
        if (rows.removeIf(c -> u.id.equals(str(c, "user_id")) && listId.equals(str(c, "list_id")))) {
            return ApiServer.json(200, "已取消收藏", null);
        }
        JsonObject c = new JsonObject();
        c.addProperty("user_id", u.id);
        c.addProperty("list_id", listId);
        c.addProperty("createtime", now());
        rows.add(c);
        return ApiServer.json(200, "收藏成功", null);
    }

    private static Object myHouse(ApiServer s, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.table("topic_collects")) {
            JsonObject t = find(s.table("topics"), "id", str(c, "list_id"));
            if (u.id.equals(str(c, "user_id")) && t != null) {
                JsonObject o = topicJson(s, t);
                o.addProperty("hlid", str(t, "id"));
                out.add(o);
            }
        }
        return ApiServer.json(200, "获取成功", out);
    }

    private static boolean collected(ApiServer s, String userId, String listId) {
        return s.table("topic_collects").stream()
                .anyMatch(c -> userId.equals(str(c, "user_id")) && listId.equals(str(c, "list_id")));
    }

    // ---- posts ---------------------------------------------------------------------------

    /** A topic's posts: order=hot puts featured posts first, then by likes; otherwise newest first. */
    private static Object records(ApiServer s, ApiRequest r, User u) {
        String listId = r.get("list_id");
        if (find(s.table("topics"), "id", listId) == null) {
            return ApiServer.json(400, "话题不存在", null);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("posts")) {
            if (listId.equals(str(p, "list_id"))) {
                out.add(postJson(s, p, u));
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject p) -> p.get("createtime").getAsLong()).reversed();
        if ("hot".equals(r.get("order"))) {
            out.sort(Comparator.comparingInt((JsonObject p) -> -p.get("status").getAsInt())
                    .thenComparingInt(p -> -p.get("thumbs").getAsInt()).thenComparing(newest));
        } else {
            out.sort(newest);
        }
        return ApiServer.json(200, "获取成功", out);
    }

    private static Object myRecords(ApiServer s, ApiRequest r, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.table("posts")) {
            if (u.id.equals(str(p, "uid"))) {
                out.add(postJson(s, p, u));
            }
        }
        out.sort(Comparator.comparingLong((JsonObject p) -> p.get("createtime").getAsLong()).reversed());
        return ApiServer.json(200, "获取成功", page(out, r));
    }

    private static Object recordDetail(ApiServer s, ApiRequest r, User u) {
        JsonObject p = find(s.table("posts"), "id", r.get("record_id"));
        if (p == null) {
            return ApiServer.json(400, "帖子不存在", null);
        }
        p.addProperty("readnum", p.get("readnum").getAsInt() + 1);
        return ApiServer.json(200, "获取成功", postJson(s, p, u));
    }

    private static Object addRecord(ApiServer s, ApiRequest r, User u) {
        String content = r.get("content").trim();
        if (content.isEmpty()) {
            return ApiServer.json(400, "发布内容不能为空", null);
        }
        if (find(s.table("topics"), "id", r.get("list_id")) == null) {
            return ApiServer.json(400, "话题不存在", null);
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId(s.table("posts")));
        p.addProperty("list_id", r.get("list_id"));
        p.addProperty("uid", u.id);
        p.addProperty("content", content);
        JsonArray pics = new JsonArray();
        for (String url : r.get("picurl").split("\\|")) {
            if (!url.isEmpty()) {
                pics.add(url);
            }
        }
        p.add("picurl", pics);
        p.addProperty("status", 1);
        p.addProperty("readnum", 0);
        p.addProperty("createtime", now());
        s.table("posts").add(p);
        return ApiServer.json(200, "发布成功", null);
    }

    private static Object zan(ApiServer s, ApiRequest r, User u) {
        String recordId = r.get("record_id");
        if (find(s.table("posts"), "id", recordId) == null) {
            return ApiServer.json(400, "帖子不存在", null);
        }
        List<JsonObject> likes = s.table("post_likes");
        if (likes.removeIf(l -> u.id.equals(str(l, "user_id")) && recordId.equals(str(l, "record_id")))) {
            return ApiServer.json(200, "已取消点赞", null);
        }
        JsonObject l = new JsonObject();
        l.addProperty("user_id", u.id);
        l.addProperty("record_id", recordId);
        l.addProperty("seen", false);
        l.addProperty("createtime", now());
        likes.add(l);
        return ApiServer.json(200, "点赞成功", null);
    }

    /** A post as the lists and the detail read it, with its author, counts and my like. */
    private static JsonObject postJson(ApiServer s, JsonObject p, User me) {
        JsonObject o = p.deepCopy();
        String id = str(p, "id");
        User author = s.users.get(str(p, "uid"));
        o.addProperty("nickname", author == null ? "" : author.nickname);
        o.addProperty("headimg", author == null ? "" : author.headimg);
        o.addProperty("comment", count(s.table("comments"), "record_id", id));
        o.addProperty("thumbs", count(s.table("post_likes"), "record_id", id));
        o.addProperty("zan", me != null && s.table("post_likes").stream()
                .anyMatch(l -> me.id.equals(str(l, "user_id")) && id.equals(str(l, "record_id"))));
        return o;
    }

    // ---- comments ------------------------------------------------------------------------

    /** First-level comments (first_id 0), oldest first, each with its replies in son. */
    private static Object comments(ApiServer s, ApiRequest r, User me) {
        String recordId = r.get("record_id");
        if (find(s.table("posts"), "id", recordId) == null) {
            return ApiServer.json(400, "帖子不存在", null);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.table("comments")) {
            if (recordId.equals(str(c, "record_id")) && "0".equals(str(c, "first_id"))) {
                JsonObject o = commentJson(s, c, me);
                JsonArray son = new JsonArray();
                for (JsonObject reply : s.table("comments")) {
                    if (str(c, "id").equals(str(reply, "first_id"))) {
                        son.add(commentJson(s, reply, me));
                    }
                }
                o.add("son", son);
                out.add(o);
            }
        }
        return ApiServer.json(200, "获取成功", page(out, r));
    }

    private static JsonObject commentJson(ApiServer s, JsonObject c, User me) {
        JsonObject o = c.deepCopy();
        User from = s.users.get(str(c, "uid"));
        User to = s.users.get(str(c, "tuid"));
        o.addProperty("nickname1", from == null ? "" : from.nickname);
        o.addProperty("headimg1", from == null ? "" : from.headimg);
        o.addProperty("nickname2", to == null ? "" : to.nickname);
        String id = str(c, "id");
        o.addProperty("good_num", count(s.table("comment_likes"), "comment_id", id));
        o.addProperty("comment_is_good", me != null && s.table("comment_likes").stream()
                .anyMatch(l -> me.id.equals(str(l, "user_id")) && id.equals(str(l, "comment_id"))) ? 1 : 0);
        return o;
    }

    /**
     * A comment on a post (tuid 0, first_id 0 goes to the post's author) or a reply to tuid
     * under the first-level comment first_id.
     */
    private static Object addComment(ApiServer s, ApiRequest r, User u) {
        String content = r.get("content").trim();
        if (content.isEmpty()) {
            return ApiServer.json(400, "留言内容不能为空", null);
        }
        JsonObject post = find(s.table("posts"), "id", r.get("record_id"));
        if (post == null) {
            return ApiServer.json(400, "帖子不存在", null);
        }
        String firstId = r.get("first_id").isEmpty() ? "0" : r.get("first_id");
        String tuid = r.get("tuid").isEmpty() || "0".equals(r.get("tuid")) ? str(post, "uid") : r.get("tuid");
        if (!"0".equals(firstId)) {
            JsonObject first = find(s.table("comments"), "id", firstId);
            if (first == null || !str(first, "record_id").equals(str(post, "id"))) {
                return ApiServer.json(400, "评论不存在", null);
            }
            firstId = "0".equals(str(first, "first_id")) ? firstId : str(first, "first_id");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(s.table("comments")));
        c.addProperty("record_id", str(post, "id"));
        c.addProperty("uid", u.id);
        c.addProperty("tuid", tuid);
        c.addProperty("first_id", firstId);
        c.addProperty("content", content);
        c.addProperty("seen", u.id.equals(tuid));
        c.addProperty("createtime", now());
        s.table("comments").add(c);
        return ApiServer.json(200, "评论成功", null);
    }

    private static Object commentLike(ApiServer s, ApiRequest r, User u) {
        String id = r.get("common_id");
        if (find(s.table("comments"), "id", id) == null) {
            return ApiServer.json(400, "评论不存在", null);
        }
        List<JsonObject> likes = s.table("comment_likes");
        if (likes.removeIf(l -> u.id.equals(str(l, "user_id")) && id.equals(str(l, "comment_id")))) {
            return ApiServer.json(200, "已取消点赞", null);
        }
        JsonObject l = new JsonObject();
        l.addProperty("user_id", u.id);
        l.addProperty("comment_id", id);
        likes.add(l);
        return ApiServer.json(200, "点赞成功", null);
    }

    // ---- what reached me -----------------------------------------------------------------

    /** Comments others wrote to me, newest first, with the post they are on; listing marks them seen. */
    private static Object replies(ApiServer s, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.table("comments")) {
            JsonObject post = find(s.table("posts"), "id", str(c, "record_id"));
            if (u.id.equals(str(c, "tuid")) && !u.id.equals(str(c, "uid")) && post != null) {
                JsonObject o = aboutPost(s, post, str(c, "uid"), c);
                o.addProperty("uid", str(c, "uid"));
                o.addProperty("first_id", "0".equals(str(c, "first_id")) ? str(c, "id") : str(c, "first_id"));
                o.addProperty("hlrmcontent", str(c, "content"));
                o.addProperty("headimg1", o.remove("headimg").getAsString());
                o.addProperty("nickname1", o.remove("nickname").getAsString());
                out.add(o);
                c.addProperty("seen", true);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("createtime").getAsLong()).reversed());
        return ApiServer.json(200, "获取成功", out);
    }

    /** Likes others gave my posts, newest first; listing marks them seen. */
    private static Object myZan(ApiServer s, ApiRequest r, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : s.table("post_likes")) {
            JsonObject post = find(s.table("posts"), "id", str(l, "record_id"));
            if (post != null && u.id.equals(str(post, "uid")) && !u.id.equals(str(l, "user_id"))) {
                out.add(aboutPost(s, post, str(l, "user_id"), l));
                l.addProperty("seen", true);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("createtime").getAsLong()).reversed());
        return ApiServer.json(200, "获取成功", page(out, r));
    }

    /** A row about my post: who did it (headimg, nickname), when, the topic title and the post. */
    private static JsonObject aboutPost(ApiServer s, JsonObject post, String whoId, JsonObject event) {
        JsonObject o = new JsonObject();
        User who = s.users.get(whoId);
        JsonObject topic = find(s.table("topics"), "id", str(post, "list_id"));
        JsonArray pics = post.getAsJsonArray("picurl");
        o.addProperty("hlrid", str(post, "id"));
        o.addProperty("headimg", who == null ? "" : who.headimg);
        o.addProperty("nickname", who == null ? "" : who.nickname);
        o.addProperty("createtime", event.get("createtime").getAsLong());
        o.addProperty("title", topic == null ? "" : str(topic, "title"));
        o.addProperty("content", str(post, "content"));
        o.addProperty("have_pic", pics.size() > 0 ? 1 : 0);
        o.add("picurl", pics.deepCopy());
        return o;
    }

    /** The badge counts of the topic-news hub: replies and likes not yet listed. */
    private static Object remind(ApiServer s, User u) {
        int answer = 0;
        for (JsonObject c : s.table("comments")) {
            if (u.id.equals(str(c, "tuid")) && !"true".equals(str(c, "seen"))) {
                answer++;
            }
        }
        int zan = 0;
        for (JsonObject l : s.table("post_likes")) {
            JsonObject post = find(s.table("posts"), "id", str(l, "record_id"));
            if (post != null && u.id.equals(str(post, "uid")) && !u.id.equals(str(l, "user_id")) && !"true".equals(str(l, "seen"))) {
                zan++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("answer", answer);
        o.addProperty("zan", zan);
        return ApiServer.json(200, "获取成功", o);
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Page page (from 1) of limit rows; without them, all rows. */
    private static List<JsonObject> page(List<JsonObject> rows, ApiRequest r) {
        int limit = r.has("limit") ? Math.max(1, Integer.parseInt(r.get("limit"))) : rows.size();
        int page = r.has("page") ? Math.max(1, Integer.parseInt(r.get("page"))) : 1;
        int from = Math.min(rows.size(), (page - 1) * limit);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) {
            if (str(row, key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    private static int count(List<JsonObject> rows, String key, String value) {
        return (int) rows.stream().filter(row -> str(row, key).equals(value)).count();
    }
}
