/*
 * Handles taps on a row's reply view by passing the click to the ViewClickAop aspect as an
 * around-advice call. handleClick runs only if the aspect invokes the closure, and then it copies
 * the row's record id, uid and first id into MyToReplyAct. It also shows the input bar and opens
 * the keyboard, which sets up the values that leave sends. The static join-point part is built
 * once in the static block and reused for every click.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.administrator.hlq.HuaTi.beanht.ReplyMeToBean;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReplyClickListener implements View.OnClickListener {
    final ReplyAdapter adapter;
    final ReplyMeToBean.DataBean dataBean;

    ReplyClickListener(ReplyAdapter adapter, ReplyMeToBean.DataBean bean) {
        this.adapter = adapter;
        dataBean=bean;
    }

    // The click is routed through the ViewClickAop aspect, which runs handleClick via the closure
    @Override
    public void onClick(View v) {
        try {
            // The join point pairs the static description with this listener and the clicked view,
            // which the aspect receives.
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            // The order listener, view, join point must match the indexes
            // ReplyClickListenerClosure.run reads.
            Object[] state = {this, v, joinPoint};
            aspectOf.aroundOnClick(new ReplyClickListenerClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException here, and the unchecked cast is erased, so the
            // original throwable escapes unchanged without a throws clause.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static  final void handleClick(ReplyClickListener listener, View v, JoinPoint  joinPoint){
        // Appending "" stores each value as a string for leave to send, and leave replaces empty
        // ones with "0".
        listener.adapter.callback.activity.id=listener.dataBean.getHlrid()+"";
        listener.adapter.callback.activity.tuid=listener.dataBean.getUid()+"";
        listener.adapter.callback.activity.firstid=listener.dataBean.getFirst_id()+"";
        listener.adapter.callback.activity.raEt.setVisibility(View.VISIBLE);
        listener.adapter.callback.activity.raEt.requestFocus();
        InputMethodManager im = (InputMethodManager) listener.adapter.callback.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which leave does after
        // a successful post.
        im.showSoftInput(listener.adapter.callback.activity.etConment, InputMethodManager.SHOW_FORCED);
    }

    private static final JoinPoint.StaticPart clickPoint;

    static {
        // Static join point describing the execution of onClick
        Factory factory = new Factory("MyToReplyAct.java", ReplyClickListener.class);
        // Describes onClick as a public method execution on this class taking one View, built once
        // and shared by all clicks.
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.example.administrator.hlq.HuaTi.ReplyClickListener",
                "android.view.View", "v", "", "void"), 121);
    }
}
