/*
 * A second click listener that Work_Hopage attaches to its ww2 layout. It takes the same route as
 * GzxqClickListener: onClick builds a join point and hands a GzxqClickListenerTwoClosure to
 * ViewClickAop's around advice. If the advice proceeds, handleClick passes GZXQActivity.class to
 * the activity's initIntent. Its static part is built once per class and shared by all instances.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//详情入口
class GzxqClickListenerTwo implements View.OnClickListener {
    /**
     * Filled by the static block and read by every onClick.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final Work_Hopage activity;

    static {
        initStaticParts();
    }

    // join point metadata for the woven onClick
    private static void initStaticParts() {
        Factory factory = new Factory("Work_Hopage.java", GzxqClickListenerTwo.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.GzxqClickListenerTwo",
                        "android.view.View", "view", "", "void"), 56);
    }

    GzxqClickListenerTwo(Work_Hopage activity) {
        this.activity = activity;
    }

    // original click body, run by the aspect when it proceeds
    static final void handleClick(GzxqClickListenerTwo listener, View view, JoinPoint point) {
        listener.activity.initIntent(GZXQActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // GzxqClickListenerTwoClosure.run reads this array by position, so the order listener,
            // view, join point must not change.
            Object[] state = {this, view, point};
            aop.aroundOnClick(new GzxqClickListenerTwoClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick as the same object.
            throw rethrow(throwable);
        }
    }

    // rethrows the aspect's throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
