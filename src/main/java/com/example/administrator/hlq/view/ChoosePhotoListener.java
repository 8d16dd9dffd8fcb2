/*
 * Listener for the choose-photo button of BottomDialog, routed through the ViewClickAop aspect.
 * Each click wraps the listener, the view and a fresh join point in a ChoosePhotoClosure for
 * aroundOnClick. If the aspect proceeds, handleClick calls the dialog's
 * photoOnclickListener.onYesClick, but only when that callback is set.
 */
package com.example.administrator.hlq.view;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChoosePhotoListener implements View.OnClickListener {
    /**
     * Built once when the class loads and reused for every click as the static part of its join
     * point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BottomDialog owner;

    private static void initJoinPoint() {
        Factory factory2 = new Factory("BottomDialog.java", ChoosePhotoListener.class);
        joinPoint = factory2.makeSJP("method-execution", factory2.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.ChoosePhotoListener", "android.view.View", "v", "", "void"), 87);
    }

    static {
        initJoinPoint();
    }

    ChoosePhotoListener(BottomDialog owner2) {
        this.owner = owner2;
    }

    static final void handleClick(ChoosePhotoListener thiz, View v, JoinPoint joinPoint2) {
        if (thiz.owner.photoOnclickListener != null) {
            thiz.owner.photoOnclickListener.onYesClick();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ViewClickAop.aspectOf().aroundOnClick(new ChoosePhotoClosure(new Object[]{this, v, Factory.makeJP(joinPoint, (Object) this, (Object) this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the callback leaves onClick as is, without
            // wrapping, even though onClick declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
