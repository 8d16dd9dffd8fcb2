/*
 * Confirm-button handler for a chosen pay amount. Clicks go through a join point, a
 * PriceConfirmClickClosure and ViewClickAop's click advice to doOnClick. doOnClick stores the
 * amount text as the activity's price, shows it in the pay header in the selected color, closes
 * the filter panels and reruns selectWork. The amount is the row text captured when the row was
 * tapped.
 */
package com.example.administrator.hlq.view.job;

import android.graphics.Color;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 薪酬确认
 */
class PriceConfirmClickListener implements View.OnClickListener {
    final PriceItemClickListener owner;
    /**
     * Amount text from PriceItemClickListener, used both as the price parameter and as the header
     * label.
     */
    final String value;
    PriceConfirmClickListener(PriceItemClickListener owner, String value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new PriceConfirmClickClosure(new Object[]{this, v, joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", PriceConfirmClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.PriceConfirmClickListener", "android.view.View", "v", "", "void"), 481);
    }

    static final void doOnClick(PriceConfirmClickListener En, View v, JoinPoint j) {
        // Sent together with the moneyType that MoneyItemClickListener set when the pay type was
        // tapped.
        En.owner.activity.price = En.value;
        En.owner.activity.textView2.setTextColor(Color.parseColor("#17adf4"));
        En.owner.activity.textView2.setText(En.value);
        En.owner.activity.select.setVisibility(View.GONE);
        En.owner.activity.sele1.setVisibility(View.GONE);
        En.owner.activity.listView.setVisibility(View.VISIBLE);
        // Runs the filtered query with every filter currently set, not only the pay filter.
        En.owner.activity.selectWork();
    }

    private static JoinPoint.StaticPart onClickPoint;

    static {
        initJoinPoints();
    }
    /**
     * Rethrows unchanged, letting checked throwables from the advice leave onClick without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }
}
