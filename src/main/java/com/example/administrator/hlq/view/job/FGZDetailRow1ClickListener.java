package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: FGZActivity.java */
class FGZDetailRow1ClickListener implements View.OnClickListener {
    /**
     * Keep above the static block, or its null initializer would overwrite the value initJoinPoints
     * sets.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FGZActivity activity;

    FGZDetailRow1ClickListener(FGZActivity fGZActivity) {
        this.activity = fGZActivity;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FGZActivity.java", FGZDetailRow1ClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.FGZDetailRow1ClickListener", "android.view.View", "view", "", "void"), 80);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The body runs only when ViewClickAop.aroundOnClick proceeds with this closure. The
            // array order must match what the closure's run reads.
            aspectOf.aroundOnClick(new FGZDetailRow1ClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens GZXQActivity through the outer activity, the same target as the other ww rows.
     */
    static final void onClick_aroundBody0(FGZDetailRow1ClickListener able, View view, JoinPoint joinPoint) {
        able.activity.initIntent(GZXQActivity.class);
    }

    /**
     * Passes any Throwable through unchanged; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
