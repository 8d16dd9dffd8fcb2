// Stand-in for the Baidu OCR SDK's camera helper (not served): nothing native to load here.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);

        void onSuccess();
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        if (license == null || license.isEmpty()) {
            callback.onError(-1, new IllegalStateException("OCR未初始化"));
        } else {
            callback.onSuccess();
        }
    }

    public static void release() {
    }
}
