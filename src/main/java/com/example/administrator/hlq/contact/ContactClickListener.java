package com.example.administrator.hlq.contact;

import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.MyQLActivity;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the group chat button. It sends the click through the ViewClickAop around
 * advice, which decides whether handleClick runs.
 */
class ContactClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    final MainActivityTxlShare activity;

    ContactClickListener(MainActivityTxlShare activity) {
        this.activity = activity;

    }

    /**
     * 跳转到我的群聊
     */

    @Override
    public void onClick(View view) {
        try {
            JoinPoint join = Factory.makeJP(clickJoinPoint, this, this, view);
            // The closure carries the listener, view and join point so the aspect can call
            // handleClick later.
            ViewClickAop.aspectOf().aroundOnClick(new ContactClickClosure(new Object[]{this, view, join}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void handleClick(ContactClickListener listener, View view, JoinPoint join) {
        listener.activity.startActivity(new Intent(listener.activity.getApplicationContext(), MyQLActivity.class));
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("MainActivityTxlShare.java", ContactClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.contact.ContactClickListener", "android.view.View", "view", "", "void"), 83);
    }

    // 在不声明受检异常的情况下重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
