/*
 * Closes TopicCircleAct when its back view is clicked, but sends each click through the
 * ViewClickAop aspect first. onClick packs the listener, view and a join point into a
 * BackClickClosure and passes it to aroundOnClick. The activity finishes only when the aspect
 * proceeds into that closure, which calls onClickBody. The static join-point description is built
 * once, when the class loads.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements android.view.View.OnClickListener {
    final TopicCircleAct activity;

    BackClickListener(TopicCircleAct act) {
        this.activity = act;
    }

    /**
     * Set by the static initializer before any instance exists, so makeJP in onClick always
     * receives the prepared description.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("TopicCircleAct.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.HuaTi.BackClickListener", "android.view.View", "v", "", "void"), 53);
    }

    @Override
    public void onClick(View v) {
        // 点击经 ViewClickAop 切面处理后再执行 onClickBody
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this,v);

            ViewClickAop aspect = ViewClickAop.aspectOf();

            // This order is the contract with BackClickClosure.run, which reads index 0 as the
            // listener, 1 as the view and 2 as the join point.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            AroundClosure aroundClosure = new BackClickClosure(state);
            aspect.aroundOnClick(aroundClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // A checked throwable from the aspect is rethrown as it is, because onClick cannot
            // declare it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The real click work, reached only through the closure; the view and join point are passed
     * along but not used.
     */
    static final void onClickBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    // 不包装地重新抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    static {
        initJoinPoints();

    }

}
