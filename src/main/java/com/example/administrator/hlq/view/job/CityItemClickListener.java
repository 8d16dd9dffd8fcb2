/*
 * Handles taps on the first-level city list. A tap goes through a join point, a
 * CityItemClickClosure and ViewClickAop's item-click advice to doOnItemClick. doOnItemClick saves
 * the row text in the activity's val, highlights the row, records the city id from myBeanList and
 * requests that city's districts with workArea. The header text is not changed here;
 * AreaConfirmClickListener writes it later by appending the district to val.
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
 * 市级列表点击
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {
    final Hopage5check activity;

    CityItemClickListener(Hopage5check activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new CityItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", CityItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.CityItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 545);
    }

    static final void doOnItemClick(CityItemClickListener En, AdapterView parent, View view, int position, long id, JoinPoint j) {
        TextView tlist = view.findViewById(R.id.tlist);
        // val is overwritten on every city tap, so a district confirm always appends to the most
        // recently tapped city.
        En.activity.val = tlist.getText().toString();
        En.activity.adapterCity1.setCurrentItem(position);
        // position indexes myBeanList, which workCity fills in the same order as the adapter built
        // from it. cityId stays set even if no district is confirmed.
        En.activity.cityId = En.activity.myBeanList.get(position).getId();
        // Sends the district request. listcity becomes visible only when its reply arrives.
        En.activity.workArea(En.activity.cityId);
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
