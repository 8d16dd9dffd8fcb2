package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: FGZActivity.java */
class FGZActivity$1 implements View.OnClickListener {
    /**
     * Keep above the static block, or its null initializer would overwrite the value ajc$preClinit
     * sets.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FGZActivity this$0;

    FGZActivity$1(FGZActivity fGZActivity) {
        this.this$0 = fGZActivity;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FGZActivity.java", FGZActivity$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.FGZActivity$1", "android.view.View", "view", "", "void"), 80);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The body runs only when ViewClickAop.aroundOnClick proceeds with this closure. The
            // array order must match what the closure's run reads.
            aspectOf.aroundOnClick(new FGZActivity$1$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Opens GZXQActivity through the outer activity, the same target as the other ww rows.
     */
    static final void onClick_aroundBody0(FGZActivity$1 able, View view, JoinPoint joinPoint) {
        able.this$0.initIntent(GZXQActivity.class);
    }

    /**
     * Passes any Throwable through unchanged; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
