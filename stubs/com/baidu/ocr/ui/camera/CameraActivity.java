// Stand-in for Baidu OCR's camera screen (not served; a device camera is not here): the picture is
// handed to it from the gallery, and it keeps the picture with its text file beside it
// (see OCR) at outputFilePath.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.baidu.ocr.sdk.OCR;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK || resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        File output = new File(getIntent().getStringExtra("outputFilePath"));
        try {
            copy(data.getData(), output);
            Uri picture = data.getData();
            if ("file".equals(picture.getScheme())) {
                File text = OCR.beside(new File(picture.getPath()));
                Files.deleteIfExists(OCR.beside(output).toPath());
                if (text.isFile()) {
                    Files.copy(text.toPath(), OCR.beside(output).toPath());
                }
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        finish();
    }

    private void copy(Uri from, File to) throws IOException {
        try (InputStream in = getContentResolver().openInputStream(from)) {
            Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
