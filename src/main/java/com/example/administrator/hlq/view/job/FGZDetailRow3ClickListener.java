package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: FGZActivity.java */
class FGZDetailRow3ClickListener implements View.OnClickListener {
    /**
     * Must precede the static block, otherwise its null initializer would replace the value
     * initJoinPoints assigns.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final FGZActivity activity;

    FGZDetailRow3ClickListener(FGZActivity fGZActivity) {
        this.activity = fGZActivity;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("FGZActivity.java", FGZDetailRow3ClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.FGZDetailRow3ClickListener", "android.view.View", "view", "", "void"), 92);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // ViewClickAop.aroundOnClick decides whether the body runs by proceeding with the
            // closure. Keep the array order in step with the closure's run.
            aspectOf.aroundOnClick(new FGZDetailRow3ClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Opens GZXQActivity via the outer activity, the same as ww1 and ww2.
     */
    static final void onClick_aroundBody0(FGZDetailRow3ClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.initIntent(GZXQActivity.class);
    }

    /**
     * Rethrows any Throwable unchanged and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
