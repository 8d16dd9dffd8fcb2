package com.quavirel.ocr.sdk;

import android.content.Context;

import java.io.File;

/** Where the camera screen saves the card picture that is then recognised. */
class FileUtil {
    static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
