package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.homepage.HD1Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Set only after the records arrive, so dataList already holds the rows on screen.
 */
class ActiveRecordItemClickListener implements AdapterView.OnItemClickListener {
    final ActiveRecordCallback callback;
    private static JoinPoint.StaticPart itemClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("MyZlfxActivity.java", ActiveRecordItemClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.ActiveRecordItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 72);
    }

    ActiveRecordItemClickListener(ActiveRecordCallback callback) {
        this.callback = callback;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Position and id are boxed because the closure state is an Object[]. The order must
            // match ActiveRecordItemClickClosure.
            Object[] args = new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint};
            aop.aroundOnItemClick((new ActiveRecordItemClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Position i indexes dataList directly. This matches the adapter rows because this list has no
     * header views.
     */
    static final void onItemClick_aroundBody0(ActiveRecordItemClickListener listener, AdapterView adapterView, View view, int i, long l, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.callback.activity.getApplicationContext(), HD1Activity.class);
        // activeid is passed as a String, built from the record id by concatenation.
        intent.putExtra("activeid", "" + listener.callback.activity.dataList.get(i).getId());
        listener.callback.activity.startActivity(intent);
    }

    static {
        initJoinPoints();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
