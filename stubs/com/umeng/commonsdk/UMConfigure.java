// Stand-in for Umeng common SDK (com.umeng.commonsdk, not served by any registry): keeps the analytics settings; no analytics service is run.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private static Context appContext;
    private static int deviceType;
    private static String pushSecret;
    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        appContext = context == null ? null : context.getApplicationContext();
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
