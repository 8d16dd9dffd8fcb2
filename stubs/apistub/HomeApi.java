// Stand-in for the app's API server (not served): endpoints of the home tab, promotions, scan and search screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the home tab, promotions, scan and search endpoints on the server; root is server-data.json. */
final class HomeApi {
    private HomeApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
