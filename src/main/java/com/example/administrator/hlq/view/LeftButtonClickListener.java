package com.example.administrator.hlq.view;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Left-button listener; each click goes through ViewClickAop.aroundOnClick, and the dialog closes
 * and left() fires only when the aspect runs the closure.
 */
class LeftButtonClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MyDialog dialog;

    static {
        // Builds the shared join point description once, when the class loads.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MyDialog.java", LeftButtonClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.LeftButtonClickListener",
                        "android.view.View", "v", "", "void"), 136);
    }

    LeftButtonClickListener(MyDialog myDialog) {
        dialog = myDialog;
    }

    // Left button: close the dialog, then notify the callback
    static final void onClick_aroundBody0(LeftButtonClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.dialog.dialog != null) {
            listener.dialog.dialog.cancel();
        }
        // Constructors accept a null callback.
        if (listener.dialog.onClickCallBack != null) {
            listener.dialog.onClickCallBack.left();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, joinPoint};
            aop.aroundOnClick(new LeftButtonClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable from the aspect on unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
