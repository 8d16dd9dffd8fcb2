package com.example.administrator.hlq.contact;

import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.MyQLActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens MyQLActivity, with every click passing through ViewClickAop first.
 */
class WdqlClickListener implements View.OnClickListener {
    final MainActivityTxlGy activity;
    static {
        initJoinPoints();
    }
    WdqlClickListener(final MainActivityTxlGy activity) {
        this.activity = activity;
    }

    /**
     * Runs only when the aspect proceeds the closure.
     */
    static final void onClickBody(WdqlClickListener listener, View v, JoinPoint thisJoinPoint) {
        listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), MyQLActivity.class));
    }

    // 点击经由ViewClickAop切面处理后再执行onClickBody
    @Override
    public void onClick(View v) {
        try {
            // The listener is both this and target, and the view is the single argument.
            final JoinPoint point = Factory.makeJP(WdqlClickListener.joinPoint, this, this, v);
            final ViewClickAop aspect = ViewClickAop.aspectOf();
            aspect.aroundOnClick(new WdqlClickListenerClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        final Factory factory = new Factory("MainActivityTxlGy.java", WdqlClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.WdqlClickListener", "android.view.View", "view", "", "void"), 83);
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave onClick without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPoint;
}
