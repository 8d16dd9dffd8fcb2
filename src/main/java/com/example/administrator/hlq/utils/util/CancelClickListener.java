/*
 * Handles taps on the popup's cancel button through the same ViewClickAop around-advice path as
 * the camera and album listeners. The closure's only work is dismissing the popup, which also lets
 * PhotoTaker's dismiss listener restore the window's opacity.
 */
package com.example.administrator.hlq.utils.util;

import android.view.View;
import android.widget.PopupWindow;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
    /**
     * Shared join-point descriptor, set once when the class loads and reused for every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PhotoTaker photoTaker;
    final PopupWindow popupWindow;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("PhotoTaker.java", CancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.utils.util.CancelClickListener",
                "android.view.View", "v", "", "void"), 118);
    }

    CancelClickListener(PhotoTaker photoTaker, PopupWindow popupWindow) {
        this.photoTaker = photoTaker;
        this.popupWindow = popupWindow;
    }

    static final void onClickBody(CancelClickListener listener, View view, JoinPoint point) {
        listener.popupWindow.dismiss();
    }

    //点击交给 ViewClickAop 切面处理
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order listener, view, join point must match the casts in
            // CancelClickListenerAjcClosure1.run, which reads state[0], state[1] and state[2].
            Object[] args = {this, view, point};
            aop.aroundOnClick(new CancelClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
