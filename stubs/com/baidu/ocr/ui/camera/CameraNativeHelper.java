// Stand-in for Baidu OCR's native camera module (not served): it starts only with a licence.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);

        void onSuccess();
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (license == null || license.isEmpty()) {
            callback.onError(10, new IllegalStateException("no licence"));
            return;
        }
        callback.onSuccess();
    }

    public static void release() {
    }
}
