/*
 * Handles taps on the album button of the picture popup through the ViewClickAop around advice,
 * like the camera listener. Its body needs only read-storage permission. Without it, it asks under
 * code 103, which PhotoTaker.onRequestPermissionsResult maps back to opening the album; with it,
 * it opens the picker directly. The popup closes either way.
 */
package com.example.administrator.hlq.utils.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PhotoTaker photoTaker;
    final PopupWindow popupWindow;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        // The descriptor names onClick(View) of this class and is built once at class load.
        onClickStaticPart = (factory = new Factory("PhotoTaker.java", PhotoClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.utils.util.PhotoClickListener",
                "android.view.View", "v", "", "void"), 103);
    }

    PhotoClickListener(PhotoTaker photoTaker, PopupWindow popupWindow) {
        this.photoTaker = photoTaker;
        this.popupWindow = popupWindow;
    }

    static final void onClickBody(PhotoClickListener listener, View view, JoinPoint point) {
        // Only one permission is asked for here, so the grant handler for 103 checks just the
        // first result.
        if (ContextCompat.checkSelfPermission(listener.photoTaker.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 进入到这里代表没有权限.
            ActivityCompat.requestPermissions(listener.photoTaker.context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
        } else {
            listener.photoTaker.gotoPhoto();
        }
        listener.popupWindow.dismiss();
    }

    //点击交给 ViewClickAop 切面处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The closure casts state[0], state[1] and state[2] back to listener, view and join
            // point, so this order is fixed.
            Object[] args = {this, view, point};
            aop.aroundOnClick(new PhotoClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
