/*
 * Listener for the take-photo button of BottomDialog, routed through the ViewClickAop aspect.
 * onClick packs the listener, the view and a new join point into a TakePhotoClosure for
 * aroundOnClick. When the aspect proceeds, handleClick calls the dialog's
 * cameraOnclickListener.onNoClick if it is not null.
 */
package com.example.administrator.hlq.view;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TakePhotoListener implements View.OnClickListener {
    /**
     * Static part of the onClick join point. The static initializer fills it once, and every click
     * reuses it.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BottomDialog owner;

    private static void initJoinPoint() {
        Factory factory2 = new Factory("BottomDialog.java", TakePhotoListener.class);
        joinPoint = factory2.makeSJP("method-execution", factory2.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.TakePhotoListener", "android.view.View", "v", "", "void"), 96);
    }

    static {
        initJoinPoint();
    }

    TakePhotoListener(BottomDialog owner2) {
        this.owner = owner2;
    }

    static final void handleClick(TakePhotoListener thiz, View v, JoinPoint joinPoint2) {
        if (thiz.owner.cameraOnclickListener != null) {
            thiz.owner.cameraOnclickListener.onNoClick();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ViewClickAop.aspectOf().aroundOnClick(new TakePhotoClosure(new Object[]{this, v, Factory.makeJP(joinPoint, (Object) this, (Object) this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes any Throwable from the aspect or the callback up unchanged, checked ones
            // included. rethrow never actually returns.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
