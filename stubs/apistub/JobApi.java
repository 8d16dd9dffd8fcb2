// Stand-in for the app's API server (not served): endpoints of the job tab: employer card, clock-in, leave, earnings, rewards, my work screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the job tab: employer card, clock-in, leave, earnings, rewards, my work endpoints on the server; root is server-data.json. */
final class JobApi {
    private JobApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
