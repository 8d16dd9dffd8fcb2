// Stand-in for the app's API server (not served): endpoints of the chat and groups screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the chat and groups endpoints on the server; root is server-data.json. */
final class ChatApi {
    private ChatApi() {
    }

    static void register(ApiServer s, JsonObject root) {
        // The user id behind a phone (the chat account without its "hlq_").
        s.route("info/phone_get_id", r -> {
            User u = s.findByPhone(r.get("phone"));
            if (u == null) {
                return ApiServer.json("400", "用户不存在", null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("user_id", u.id);
            return ApiServer.json("200", "获取成功", data);
        });
        // Report a user (type 1, buid = chat account) or a group (type 2, buid = team id).
        s.route("user/jubao", r -> {
            User me = s.signedIn(r);
            if (me == null) {
                return ApiServer.tokenInvalid();
            }
            if (r.get("buid").isEmpty() || r.get("content").trim().isEmpty()) {
                return ApiServer.json(400, "请填写举报内容", null);
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", me.id);
            row.addProperty("buid", r.get("buid"));
            row.addProperty("type", r.get("type"));
            row.addProperty("content", r.get("content"));
            row.addProperty("pic", r.get("pic"));
            row.addProperty("createtime", System.currentTimeMillis() / 1000);
            s.table("reports").add(row);
            return ApiServer.json(200, "举报成功，我们会尽快处理", null);
        });
    }
}
