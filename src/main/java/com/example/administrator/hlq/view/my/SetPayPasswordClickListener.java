package com.example.administrator.hlq.view.my;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button in the payment password prompt. It closes the prompt and opens MyMoney3Activity, the same
 * screen the tv_wj click opens.
 */
class SetPayPasswordClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    final UserInfoRefreshObserver observer;

    static {
        initStaticParts();
    }

    // Join point descriptor handed to ViewClickAop around onClick
    private static void initStaticParts() {
        Factory factory = new Factory("MyMoney1Activity.java", SetPayPasswordClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.SetPayPasswordClickListener",
                        "android.view.View", "view", "", "void"), 471);
    }

    SetPayPasswordClickListener( UserInfoRefreshObserver observer) {
        this.observer = observer;

    }

    /**
     * Runs when ViewClickAop proceeds with the closure. observer.activity is the activity.
     */
    static final void handleClick(SetPayPasswordClickListener listener, View v, JoinPoint point) {
        listener.observer.activity.toast1.dismiss();
        listener.observer.activity.initIntent(MyMoney3Activity.class);
    }

    @Override
    public void onClick(View v) {
        // Routes the click through ViewClickAop; handleClick does the actual work.
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, point};
            aop.aroundOnClick(new SetPayPasswordClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            // Rethrows anything the aspect throws unchanged, checked exceptions included.
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
