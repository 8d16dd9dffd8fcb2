/*
 * Handles taps on the second-level pay amount list that MoneyItemClickListener builds. A tap goes
 * through a join point, a PriceItemClickClosure and ViewClickAop's item-click advice to
 * doOnItemClick. doOnItemClick highlights the amount and binds the shared confirm button to a
 * PriceConfirmClickListener holding the row text. The price filter changes only when that button
 * is pressed; tapping another amount first just replaces the pending value.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 薪酬二级
 */
class PriceItemClickListener implements AdapterView.OnItemClickListener {
    final Hopage5check activity;
    PriceItemClickListener(Hopage5check activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {

        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new PriceItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", PriceItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.PriceItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:id", "", "void"), 469);
    }

    static final void doOnItemClick(PriceItemClickListener e, AdapterView ad, View view, int position, long id, JoinPoint j) {
        TextView tlist = view.findViewById(R.id.tlist);
        // adapterMoney2 is created by MoneyItemClickListener, so a pay type must be tapped before
        // an amount.
        e.activity.adapterMoney2.setCurrentItem(position);
        // The row layout must contain a tlist view; its text becomes the price.
        String val = tlist.getText().toString();
        // Replaces any confirm handler left on tvOk by the city or position filter.
        e.activity.tvOk.setOnClickListener(new PriceConfirmClickListener(e, val)); //确定
    }

    private static JoinPoint.StaticPart onItemClickPoint;

    static {
        initJoinPoints();
    }
    /**
     * Rethrows unchanged, letting checked throwables from the advice leave onItemClick without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }
}
