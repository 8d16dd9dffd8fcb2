// Stand-in for JPush (cn.jpush.android.api, not served by any registry): records the push setup calls; no push service is run.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private static boolean debugMode;
    private static Context appContext;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
