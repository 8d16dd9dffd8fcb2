/*
 * Closes the retry dialog on click, but sends the click through the ViewClickAop aspect first.
 * onClick builds a JoinPoint from the static part made when the class loads. It packs the
 * listener, the view and that join point into a ReTryClickListenerClosure and passes it to
 * aroundOnClick.
 */
package com.quavirel.ocr.sdk;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReTryClickListener implements View.OnClickListener {

    /**
     * onClick方法的静态连接点
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final OcrHelper.ErrorDialogFragment dialogFragment;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OcrHelper.java", ReTryClickListener.class);
        // Describes onClick as a public void method-execution on this class taking one View named
        // v, so the aspect sees a normal click signature.
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.quavirel.ocr.sdk.ReTryClickListener",
                        "android.view.View", "v", "", "void"), 493);
    }

    ReTryClickListener(OcrHelper.ErrorDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    /**
     * 原onClick方法体，由切面决定是否执行
     */
    static final void onClickBody(ReTryClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialogFragment.dismiss();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, joinPoint};
            aop.aroundOnClick(new ReTryClickListenerClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow casts to an unchecked type parameter, so any Throwable from the aspect,
            // checked ones included, leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
