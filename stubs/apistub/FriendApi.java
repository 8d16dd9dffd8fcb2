// Stand-in for the app's API server (not served): endpoints of the friends, invitations, profiles and recommendations screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the friends, invitations, profiles and recommendations endpoints on the server; root is server-data.json. */
final class FriendApi {
    private FriendApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
