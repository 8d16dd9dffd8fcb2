// Stand-in for the app's API server (not served): endpoints of the wallet: balance, withdrawal, pay password, bills, coins and bank cards screens.
package apistub;

import com.google.gson.JsonObject;

/** Registers the wallet: balance, withdrawal, pay password, bills, coins and bank cards endpoints on the server; root is server-data.json. */
final class WalletApi {
    private WalletApi() {
    }

    static void register(ApiServer s, JsonObject root) {
    }
}
