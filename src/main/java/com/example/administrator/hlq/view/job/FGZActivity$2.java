package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: FGZActivity.java */
class FGZActivity$2 implements View.OnClickListener {
    /**
     * Keep above the static block, or its null initializer would overwrite the value ajc$preClinit
     * stores.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FGZActivity this$0;

    FGZActivity$2(FGZActivity fGZActivity) {
        this.this$0 = fGZActivity;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FGZActivity.java", FGZActivity$2.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.FGZActivity$2", "android.view.View", "view", "", "void"), 86);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The body runs only if ViewClickAop.aroundOnClick proceeds with the closure; the
            // array order must match the indexes the closure reads.
            aspectOf.aroundOnClick(new FGZActivity$2$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Opens GZXQActivity via the outer activity, the same as ww1 and ww3.
     */
    static final void onClick_aroundBody0(FGZActivity$2 listener, View view, JoinPoint joinPoint) {
        listener.this$0.initIntent(GZXQActivity.class);
    }

    /**
     * Rethrows any Throwable as is, checked ones included; it never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
