package com.example.administrator.hlq.view.my;

import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Bind button in the no-card prompt. It closes the prompt and enters the add-card flow, which
 * checks identity status first.
 */
class BindCardClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    final BankCardListObserver observer;

    static {
        initStaticParts();
    }

    // Join point descriptor handed to ViewClickAop around onClick
    private static void initStaticParts() {
        Factory factory = new Factory("MyMoney1Activity.java", BindCardClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.my.BindCardClickListener",
                        "android.view.View", "view", "", "void"), 200);
    }

    BindCardClickListener( BankCardListObserver observer) {
        this.observer = observer;

    }

    /**
     * Runs when ViewClickAop proceeds with the closure. observer.activity is the activity.
     */
    static final void handleClick(BindCardClickListener listener, View v, JoinPoint point) {
        listener.observer.activity.toast1.dismiss();
        listener.observer.activity.addBankCard();
    }

    @Override
    public void onClick(View v) {
        // Routes the click through ViewClickAop; handleClick does the actual work.
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, v, point};
            aop.aroundOnClick(new BindCardClickClosure(args).linkClosureAndJoinPoint(69648));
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
