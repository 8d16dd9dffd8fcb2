/*
 * Opens the job detail screen for one SystemTjWork.Data when its row is tapped, sending the click
 * through ViewClickAop's around advice. onClick builds a join point and hands aroundOnClick a
 * SystemTjWorkItemClickClosure holding this listener, the view and the join point.
 * onClick_aroundBody0 holds the click body and starts GZXQActivity with the item's id.
 */
package com.example.administrator.hlq.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.GZXQActivity;
import com.example.administrator.hlq.bean.SystemTjWork;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SystemTjWorkItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint;
    final SystemTjWork.Data myBean;
    final SystemTjWorkDelegate delegate;

    static {
        initJoinPoints();
    }

    /**
     * 织入 onClick 的连接点
     */
    private static void initJoinPoints() {
        // The Factory names SystemTjWorkDelegate.java as the source file, so the join points
        // report that file even though they describe this listener.
        Factory factory = new Factory("SystemTjWorkDelegate.java", SystemTjWorkItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.adapter.SystemTjWorkItemClickListener",
                        "android.view.View", "v", "", "void"),
                74);
    }

    SystemTjWorkItemClickListener(SystemTjWorkDelegate systemTjWorkDelegate, SystemTjWork.Data data) {
        this.delegate = systemTjWorkDelegate;
        this.myBean = data;
    }

    static final void onClick_aroundBody0(SystemTjWorkItemClickListener listener, View v, JoinPoint point) {
        // The context is taken from the clicked view, so the listener keeps no context of its own.
        Context context = v.getContext();
        Intent intent = new Intent(context, GZXQActivity.class);
        // The id is turned into a String by joining it with "", so GZXQActivity has to read it as
        // a string extra under "id".
        intent.putExtra("id", "" + listener.myBean.getId());
        context.startActivity(intent);
    }

    /**
     * 点击交给 ViewClickAop 的环绕处理，再回调 onClick_aroundBody0
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            ViewClickAop aop = ViewClickAop.aspectOf();
            // The order this, v, point is the layout of the closure's state array.
            Object[] args = {this, v, point};
            aop.aroundOnClick(new SystemTjWorkItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The erased cast lets any throwable, checked or not, leave onClick unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
