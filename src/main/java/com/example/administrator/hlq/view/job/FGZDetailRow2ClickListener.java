package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: FGZActivity.java */
class FGZDetailRow2ClickListener implements View.OnClickListener {
    /**
     * Keep above the static block, or its null initializer would overwrite the value initJoinPoints
     * stores.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FGZActivity activity;

    FGZDetailRow2ClickListener(FGZActivity fGZActivity) {
        this.activity = fGZActivity;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FGZActivity.java", FGZDetailRow2ClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.FGZDetailRow2ClickListener", "android.view.View", "view", "", "void"), 86);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The body runs only if ViewClickAop.aroundOnClick proceeds with the closure; the
            // array order must match the indexes the closure reads.
            aspectOf.aroundOnClick(new FGZDetailRow2ClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens GZXQActivity via the outer activity, the same as ww1 and ww3.
     */
    static final void onClick_aroundBody0(FGZDetailRow2ClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.initIntent(GZXQActivity.class);
    }

    /**
     * Rethrows any Throwable as is, checked ones included; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
