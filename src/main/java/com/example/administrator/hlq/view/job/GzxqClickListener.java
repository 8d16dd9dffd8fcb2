/*
 * Click listener that sends each tap through AspectJ instead of acting at once. onClick builds a
 * join point and passes a GzxqClickListenerClosure to ViewClickAop's around advice. If the advice
 * proceeds, the closure calls handleClick, which passes GZXQActivity.class to the owning
 * Work_Hopage's initIntent. The static part is built once when the class loads and shared by every
 * instance.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//详情入口
class GzxqClickListener implements View.OnClickListener {
    /**
     * Set by the static block before any instance exists, then read by every onClick call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * The activity whose initIntent the click body calls; fixed at construction.
     */
    private final Work_Hopage activity;

    static {
        initStaticParts();
    }

    // join point metadata for the woven onClick
    private static void initStaticParts() {
        Factory factory = new Factory("Work_Hopage.java", GzxqClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.GzxqClickListener",
                        "android.view.View", "view", "", "void"), 50);
    }

    GzxqClickListener(Work_Hopage activity) {
        this.activity = activity;
    }

    // original click body, run by the aspect when it proceeds
    static final void handleClick(GzxqClickListener listener, View view, JoinPoint point) {
        listener.activity.initIntent(GZXQActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            // The listener is both this and target, and the clicked view is the only argument,
            // matching the one-View signature in the static part.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order matters: GzxqClickListenerClosure.run reads index 0 as the listener, 1 as
            // the view and 2 as the join point.
            Object[] state = {this, view, point};
            aop.aroundOnClick(new GzxqClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows the aspect's throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Casting to the type parameter lets a checked throwable escape without a throws clause;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
