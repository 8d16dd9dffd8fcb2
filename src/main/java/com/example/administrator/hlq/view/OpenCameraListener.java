/*
 * Listener for CameraActivity's button, routed through the ViewClickAop aspect like the dialog
 * listeners. When the aspect lets the click run, handleClick recreates an empty image file in the
 * app's external cache and gives CameraActivity a Uri for it. It then starts the image capture
 * activity with that Uri as output and request code 1, which CameraActivity.onActivityResult
 * handles as TAKE_PHOTO.
 */
package com.example.administrator.hlq.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.example.administrator.hlq.utils.ViewClickAop;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OpenCameraListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final CameraActivity owner;

    private static void initJoinPoint() {
        Factory factory2 = new Factory("CameraActivity.java", OpenCameraListener.class);
        joinPoint = factory2.makeSJP("method-execution", factory2.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.OpenCameraListener", "android.view.View", "view", "", "void"), 37);
    }

    static {
        initJoinPoint();
    }

    OpenCameraListener(CameraActivity owner2) {
        this.owner = owner2;
    }

    static final void handleClick(OpenCameraListener thiz, View view, JoinPoint joinPoint2) {
        // Every click reuses the same file name, so each capture overwrites the previous one.
        File outputImage = new File(thiz.owner.getExternalCacheDir(), "zhang_san.png");
        try {
            // Deleting and recreating leaves an empty file for the camera to write into. An I/O
            // error is only printed, and the Uri is still built.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From API 24 a file Uri handed to another app is refused, so a FileProvider content Uri
        // is used instead. Its authority string must match a provider declared for this app.
        if (Build.VERSION.SDK_INT >= 24) {
            CameraActivity cameraActivity = thiz.owner;
            cameraActivity.uri = FileProvider.getUriForFile(cameraActivity, "com.example.administrator.hlq.view.my.MyEditActivity", outputImage);
        } else {
            thiz.owner.uri = Uri.fromFile(outputImage);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, thiz.owner.uri);
        // Request code 1 must stay equal to CameraActivity's TAKE_PHOTO, or onActivityResult
        // ignores the result.
        thiz.owner.startActivityForResult(intent, 1);
    }

    @Override
    public void onClick(View view) {
        try {
            // The click runs through the aspect only as an OpenCameraClosure, which calls
            // handleClick when the aspect proceeds.
            ViewClickAop.aspectOf().aroundOnClick(new OpenCameraClosure(new Object[]{this, view, Factory.makeJP(joinPoint, (Object) this, (Object) this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
