/*
 * Click listener for a dialog's cancel button that sends each click through the ViewClickAop
 * around advice instead of acting directly. The static initializer builds one static join point
 * part. Each onClick turns it into a join point, packs listener, view and join point into a
 * DateTimeCancelClickClosure, and hands that to aroundOnClick. If the advice runs the closure, it
 * calls onClickImpl, which cancels the dialog.
 */
package com.example.administrator.hlq.view.job;

import android.app.AlertDialog;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DateTimeCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPoint = null;
    final Hopage2check outer;
    final AlertDialog dialog;

    static {
        initJoinPoints();
    }

    // Static join point describing onClick for the ViewClickAop advice
    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage2check.java", DateTimeCancelClickListener.class);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.DateTimeCancelClickListener",
                        "android.view.View", "v", "", "void"), 290);
    }

    DateTimeCancelClickListener(Hopage2check activity, AlertDialog dialog) {
        this.outer = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] state = new Object[]{this, v, point};
            // The dialog is cancelled only if the advice runs this closure; the listener itself
            // never calls onClickImpl.
            aop.aroundOnClick((new DateTimeCancelClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable caught here, checked or not, leaves onClick unchanged through
            // rethrow's unchecked generic cast.
            throw rethrow(throwable);
        }
    }

    static final void onClickImpl(DateTimeCancelClickListener listener, View v, JoinPoint point) {
        // The view and join point are ignored; the only effect is cancelling the dialog given to
        // the constructor.
        listener.dialog.cancel();
    }

    // Rethrows any throwable from the advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
