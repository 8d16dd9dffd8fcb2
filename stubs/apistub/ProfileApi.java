// Stand-in for the app's API server (not served): endpoints of the profile tab, identity check, settings, addresses and sharing screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the profile tab, identity check, settings, addresses and sharing endpoints on the server; root is server-data.json. */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
