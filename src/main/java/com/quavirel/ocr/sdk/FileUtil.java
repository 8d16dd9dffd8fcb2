package com.quavirel.ocr.sdk;

import android.content.Context;

import java.io.File;

/**
 * Where the OCR camera saves the card's picture.
 */
class FileUtil {
    static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
