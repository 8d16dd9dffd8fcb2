// Stand-in for the NetEase IM SDK (not served by any registry): log wrapper over android.util.Log.
package com.netease.nim.uikit.common.util.log.sdk.wrapper;

import android.util.Log;

public class NimLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
