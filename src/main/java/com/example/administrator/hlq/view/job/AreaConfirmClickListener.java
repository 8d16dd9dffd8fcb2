/*
 * Click handler for the confirm button after a district row is tapped. Each click is packed into a
 * join point and an AreaConfirmClickClosure and handed to ViewClickAop's click advice; the real
 * work is in doOnClick, which runs when that advice proceeds. doOnClick finishes the city filter:
 * it shows the city plus district text in the header, closes the filter panels, stores the
 * district id and reruns the filtered search. The static join point part is built once, in the
 * static block, before any click can use it.
 */
package com.example.administrator.hlq.view.job;

import android.graphics.Color;
import android.view.View;

import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 确认
 */
class AreaConfirmClickListener implements View.OnClickListener {
    final AreaItemClickListener owner;
    final String value;
    /**
     * Row index into the activity's areaList; the district id is looked up from it only when
     * confirm is pressed.
     */
    final int position;
    AreaConfirmClickListener(AreaItemClickListener owner, String value, int position) {
        this.owner = owner;
        this.value = value;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new AreaConfirmClickClosure(new Object[]{this, v, joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", AreaConfirmClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.view.job.AreaConfirmClickListener", "android.view.View", "v", "", "void"), 527);
    }

    static final void doOnClick(AreaConfirmClickListener En, View v, JoinPoint j) {
        // val already holds the city name stored by CityItemClickListener, so city "A" and
        // district "B" show as "AB".
        En.owner.activity.val = En.owner.activity.val + En.value;
        En.owner.activity.textView.setText(En.owner.activity.val);
        En.owner.activity.textView.setTextColor(Color.parseColor("#17adf4"));
        En.owner.activity.select.setVisibility(View.GONE);
        En.owner.activity.sele1.setVisibility(View.GONE);
        // Looked up at confirm time, so areaList must still be the list the row was tapped in; a
        // later workArea reply replaces that list.
        En.owner.activity.areaId = En.owner.activity.areaList.get(En.position).getId();
        En.owner.activity.listView.setVisibility(View.VISIBLE);
        En.owner.activity.selectWork();
    }

    private static JoinPoint.StaticPart onClickPoint;

    static {
        initJoinPoints();
    }
    /**
     * Throws the given throwable unchanged, checked ones included; the generic throws clause lets
     * onClick pass it on without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T { throw (T) x; }
}
