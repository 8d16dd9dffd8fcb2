/*
 * Handles taps on the camera button of the picture popup. onClick wraps the call in an AspectJ
 * join point and hands a closure to ViewClickAop's around advice; when the advice proceeds, the
 * closure calls onClickBody. That body needs both write-storage and camera permission. It either
 * asks for both under request code 104 or opens the camera through PhotoTaker, then closes the
 * popup.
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

class CameraClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every instance; each click's join point reuses
     * it, so it must be set before the first onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PhotoTaker photoTaker;
    final PopupWindow popupWindow;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("PhotoTaker.java", CameraClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.utils.util.CameraClickListener",
                "android.view.View", "v", "", "void"), 85);
    }

    CameraClickListener(PhotoTaker photoTaker, PopupWindow popupWindow) {

        this.photoTaker = photoTaker;
        this.popupWindow = popupWindow;
    }

    static final void onClickBody(CameraClickListener listener, View view, JoinPoint point) {
        int checkSelfPermission = ContextCompat.checkSelfPermission(listener.photoTaker.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int checkSelfPermissionCamera = ContextCompat.checkSelfPermission(listener.photoTaker.context, Manifest.permission.CAMERA);
        // If either permission is missing, both are requested together; for code 104,
        // PhotoTaker.onRequestPermissionsResult opens the camera only if every result is granted.
        if (checkSelfPermission != PackageManager.PERMISSION_GRANTED || checkSelfPermissionCamera != PackageManager.PERMISSION_GRANTED) {
            // 进入到这里代表没有权限.
            ActivityCompat.requestPermissions(listener.photoTaker.context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 104);
        } else {
            listener.photoTaker.gotoCamera();
        }
        // Runs after both branches, so the popup closes whether the camera started or a permission
        // dialog opened.
        listener.popupWindow.dismiss();
    }

    //点击交给 ViewClickAop 切面处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, view, point};
            aop.aroundOnClick(new CameraClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the erased generic T lets any Throwable, checked ones included, leave onClick
     * unwrapped; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
