// Stand-in for Baidu OCR's camera screen (not served): the camera is a device; a picture already at outputFilePath counts as taken.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("outputFilePath");
        if (path != null && new File(path).exists()) {
            Intent data = new Intent();
            data.putExtra("contentType", getIntent().getStringExtra("contentType"));
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
