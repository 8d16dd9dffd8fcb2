/*
 * Handles taps on the second-level district list that is shown after a city is chosen. Each tap is
 * packed into a join point and an AreaItemClickClosure and passed to ViewClickAop's item-click
 * advice; doOnItemClick then runs. It highlights the row and rebinds the activity's shared confirm
 * button to a new AreaConfirmClickListener that holds the row's text and position. The search
 * filter changes only when that button is pressed, and a later tap replaces the button's listener.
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
 * 区县的二级
 */
class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final Hopage5check activity;

    AreaItemClickListener(Hopage5check activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new AreaItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", AreaItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.AreaItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:id", "", "void"), 521);
    }

    static final void doOnItemClick(AreaItemClickListener En, AdapterView ad, View v, int posi, long l, JoinPoint j) {
        // Reads the label from the row's tlist view, so the district row layout must contain that
        // id.
        String val = ((TextView) v.findViewById(R.id.tlist)).getText().toString();
        // adapterCity2 is the adapter that workArea bound to listcity, so highlighting follows the
        // tapped position.
        En.activity.adapterCity2.setCurrentItem(posi);
        // setOnClickListener replaces whatever confirm handler the position or pay filter left on
        // tvOk, so only the last tapped row is confirmed.
        En.activity.tvOk.setOnClickListener(new AreaConfirmClickListener(En, val, posi));     //确定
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
