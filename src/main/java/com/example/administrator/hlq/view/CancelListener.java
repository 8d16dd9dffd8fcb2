/*
 * Listener for the cancel button of BottomDialog, routed through the ViewClickAop aspect. onClick
 * packs itself, the view and a new join point into a CancelClosure and passes it to aroundOnClick.
 * When the aspect lets the click run, the closure calls handleClick, which fires the dialog's
 * onCancelOnClickListener if one is set.
 */
package com.example.administrator.hlq.view;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelListener implements View.OnClickListener {
    /**
     * Static description of onClick, built once in the static initializer and shared by all
     * instances when each click builds its join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BottomDialog owner;

    private static void initJoinPoint() {
        Factory factory2 = new Factory("BottomDialog.java", CancelListener.class);
        joinPoint = factory2.makeSJP("method-execution", factory2.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.CancelListener", "android.view.View", "view", "", "void"), 104);
    }

    static {
        initJoinPoint();
    }

    CancelListener(BottomDialog owner2) {
        this.owner = owner2;
    }

    static final void handleClick(CancelListener thiz, View view, JoinPoint joinPoint2) {
        if (thiz.owner.onCancelOnClickListener != null) {
            thiz.owner.onCancelOnClickListener.onNoClick();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            ViewClickAop.aspectOf().aroundOnClick(new CancelClosure(new Object[]{this, view, Factory.makeJP(joinPoint, (Object) this, (Object) this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow hands any Throwable from the aspect, checked ones included, back to the
            // caller unchanged. Its declared RuntimeException result is never reached.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
