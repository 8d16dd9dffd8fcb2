// Stand-in for the Baidu OCR SDK's camera screen (not served): there is no camera here, so the card's picture is the file already at outputFilePath; "拍照" hands it back.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import java.io.File;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(v -> {
            File picture = new File(getIntent().getStringExtra("outputFilePath"));
            setResult(picture.exists() ? RESULT_OK : RESULT_CANCELED,
                    new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
            finish();
        });
        setContentView(take);
    }
}
