// Stand-in for the app's API server (not served): endpoints of the chat and groups screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the chat and groups endpoints on the server; root is server-data.json. */
final class ChatApi {
    private ChatApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
