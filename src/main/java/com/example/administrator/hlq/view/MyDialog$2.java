package com.example.administrator.hlq.view;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Right-button listener; each click goes through ViewClickAop.aroundOnClick, and the dialog closes
 * and right() fires only when the aspect runs the closure.
 */
class MyDialog$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyDialog this$0;

    static {
        // Builds the shared join point description once, when the class loads.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyDialog.java", MyDialog$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.MyDialog$2",
                        "android.view.View", "v", "", "void"), 148);
    }

    MyDialog$2(MyDialog myDialog) {
        this$0 = myDialog;
    }

    // Right button: close the dialog, then notify the callback
    static final void onClick_aroundBody0(MyDialog$2 listener, View v, JoinPoint joinPoint) {
        if (listener.this$0.dialog != null) {
            listener.this$0.dialog.cancel();
        }
        // Constructors accept a null callback.
        if (listener.this$0.onClickCallBack != null) {
            listener.this$0.onClickCallBack.right();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, joinPoint};
            aop.aroundOnClick(new MyDialog$2$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any throwable from the aspect on unchanged, checked ones included.
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
