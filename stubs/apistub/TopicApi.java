// Stand-in for the app's API server (not served): endpoints of the topic circle screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the topic circle endpoints on the server; root is server-data.json. */
final class TopicApi {
    private TopicApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
