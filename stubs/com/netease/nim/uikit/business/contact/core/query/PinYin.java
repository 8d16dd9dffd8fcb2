// Stand-in for the NetEase IM SDK (not served by any registry): pinyin lookup set-up.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    private static Context context;

    public static void init(Context context) {
        PinYin.context = context.getApplicationContext();
    }

    /** True once init has been called. */
    public static boolean validate() {
        return context != null;
    }
}
