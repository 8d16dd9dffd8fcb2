package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/* compiled from: FGZActivity.java */
class FGZActivity$3 implements View.OnClickListener {
    /**
     * Must precede the static block, otherwise its null initializer would replace the value
     * ajc$preClinit assigns.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FGZActivity this$0;

    FGZActivity$3(FGZActivity fGZActivity) {
        this.this$0 = fGZActivity;
    }

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FGZActivity.java", FGZActivity$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.FGZActivity$3", "android.view.View", "view", "", "void"), 92);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // ViewClickAop.aroundOnClick decides whether the body runs by proceeding with the
            // closure. Keep the array order in step with the closure's run.
            aspectOf.aroundOnClick(new FGZActivity$3$AjcClosure1(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Opens GZXQActivity via the outer activity, the same as ww1 and ww2.
     */
    static final void onClick_aroundBody0(FGZActivity$3 listener, View view, JoinPoint joinPoint) {
        listener.this$0.initIntent(GZXQActivity.class);
    }

    /**
     * Rethrows any Throwable unchanged and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
