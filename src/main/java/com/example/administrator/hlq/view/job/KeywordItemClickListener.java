/*
 * Handles taps on the second-level position list that workTypeNext fills. A tap goes through a
 * join point, a KeywordItemClickClosure and ViewClickAop's item-click advice to doOnItemClick.
 * doOnItemClick highlights the row and binds the shared confirm button to a
 * KeywordConfirmClickListener holding the row text. The keyword filter changes only when that
 * button is pressed; tapping another row first just replaces the pending value.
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
 * 职位二级点击
 */
class KeywordItemClickListener implements AdapterView.OnItemClickListener {

    final Hopage5check activity;

    KeywordItemClickListener(Hopage5check activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new KeywordItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", KeywordItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.KeywordItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:id", "", "void"), 498);
    }

    static final void doOnItemClick(KeywordItemClickListener En, AdapterView ad, View v, int i,
                                    long l, JoinPoint j) {
        // The row layout must contain a tlist view; its text becomes the keyword.
        String val = ((TextView) v.findViewById(R.id.tlist)).getText().toString();
        // adapterWork2 is set by workTypeNext, so a job type must be tapped before a position.
        En.activity.adapterWork2.setCurrentItem(i);
        // Replaces any confirm handler left on tvOk by another filter.
        En.activity.tvOk.setOnClickListener(new KeywordConfirmClickListener(En, val));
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
