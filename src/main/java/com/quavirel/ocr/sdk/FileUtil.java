package com.quavirel.ocr.sdk;

import android.content.Context;

import java.io.File;

/**
 * Where the camera screen saves the photo that OCR reads.
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
