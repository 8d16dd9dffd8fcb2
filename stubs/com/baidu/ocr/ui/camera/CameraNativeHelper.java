// Stand-in for Baidu OCR's camera helper (not served): the native quality check needs a license.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onSuccess();

        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (license == null || license.isEmpty()) {
            callback.onError(10, new IllegalStateException("no license"));
        } else {
            callback.onSuccess();
        }
    }

    public static void release() {
    }
}
