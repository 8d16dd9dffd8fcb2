/*
 * Click listener for the dialog's single button that sends each tap through the ViewClickAop
 * throttle. onClick packs this listener, the view and a JoinPoint built from the static onClick
 * description into a SingleBtnClosure for aroundOnClick; only when the aspect proceeds does
 * onClickBody run and call clickBtn.
 */
package com.example.administrator.hlq.utils.dialog;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 按钮
 */
class SingleBtnClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CommonDialogFragment dialogFragment;

    SingleBtnClickListener(CommonDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            ViewClickAop.aspectOf().aroundOnClick(new SingleBtnClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(SingleBtnClickListener singleBtnClickListener, View v, JoinPoint joinPoint) {
        // Reads singleListener at tap time, so a setSingleBtn call made after the view is built
        // still changes what the tap does.
        CommonDialogFragment dialogFragment = singleBtnClickListener.dialogFragment;
        dialogFragment.clickBtn(dialogFragment.singleListener,v);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The field's null initializer sits above this block and runs first, so preClinit's value
        // is the one kept; reversing them would leave onClickStaticPart null.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("CommonDialogFragment.java", SingleBtnClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.utils.dialog.SingleBtnClickListener", "android.view.View", "v", "", "void"), 96);
    }
}
