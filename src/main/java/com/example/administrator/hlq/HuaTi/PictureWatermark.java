package com.example.administrator.hlq.HuaTi;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.administrator.hlq.utils.ContextHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Shrinks a picked picture before upload. */
public class PictureWatermark {

    /** The path of a JPEG copy of the picture at filePath, or filePath itself if it can't be read. */
    public static String compressImage(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return filePath;
        }
        File out = new File(ContextHelper.getContext().getCacheDir(), "up_" + new File(filePath).getName() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return filePath;
        }
        return out.getPath();
    }
}
