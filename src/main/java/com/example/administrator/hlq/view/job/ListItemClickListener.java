/*
 * Handles taps on ListWork's second list by routing them through ViewClickAop. onItemClick packs
 * the listener, the click arguments and a join point into a ListItemClickClosure and hands it to
 * the aspect's around advice. The closure calls onItemClickBody, which reads the row's text,
 * returns it to the caller as ListWork's result and closes that screen. The static join point must
 * exist before the first click, and the static initializer builds it when the class loads.
 */
package com.example.administrator.hlq.view.job;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ListItemClickListener implements
        AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickPart = null;
    final ListWork listWork;

    static {
        initJoinPoints();
    }

    //onItemClick 的切点静态信息，供 ViewClickAop 使用
    private static void initJoinPoints() {
        Factory factory = new Factory("ListWork.java", ListItemClickListener.class);
        itemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.example.administrator.hlq.view.job.ListItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:id", "",
                        "void"),
                145);
    }

    ListItemClickListener(ListWork listWork) {
        this.listWork = listWork;
    }

    //AdapterView子项点击事件
    static final void onItemClickBody(ListItemClickListener listener, AdapterView<?> adapterView, View view, int i,
            long l, JoinPoint point) {

        // The clicked row must contain a tlist TextView, whose text becomes the returned value; a
        // row without one makes findViewById return null, and the next line then throws a
        // NullPointerException.
        android.widget.TextView s1 = view.findViewById(R.id.tlist);
        String s2 = s1.getText().toString();
        Intent intent = new Intent();
        //把返回数据存入Intent
        intent.putExtra("data",s2);

        // Result code 1 and the Intent must be set before finish() so the starting screen receives
        // them when this one closes.
        listener.listWork.setResult(1,intent);
        listener.listWork.finish();
    }

 @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            JoinPoint point = Factory.makeJP(itemClickPart, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            Object[] args = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
            aop.aroundOnItemClick(new ListItemClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    //不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
