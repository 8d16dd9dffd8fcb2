// Stand-in for the app's API server (not served): endpoints of the job list, filters, search and job detail screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the job list, filters, search and job detail endpoints on the server; root is server-data.json. */
final class JobListApi {
    private JobListApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
