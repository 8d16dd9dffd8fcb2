/*
 * Screen whose button launches the camera through OpenCameraListener. That listener creates the
 * output file, stores its Uri in the uri field and starts the capture with request code 1. When
 * the capture returns RESULT_OK, onActivityResult opens that same Uri and shows the decoded image.
 */
package com.example.administrator.hlq.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import java.io.InputStream;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;

public class CameraActivity extends AppCompatActivity{

    private static final int TAKE_PHOTO = 1;

    private Button button;

    /**
     * Written by OpenCameraListener just before the capture starts and read back in
     * onActivityResult.
     */
    Uri uri;

    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);



        button = findViewById(R.id.btn);
        imageView = findViewById(R.id.btn_img);

        button.setOnClickListener(new OpenCameraListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK){
                    // A cancelled capture is ignored. If opening or decoding throws, the exception
                    // is only printed and the image view keeps what it showed.
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        // 将拍摄的照片显示出来
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        imageView.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
