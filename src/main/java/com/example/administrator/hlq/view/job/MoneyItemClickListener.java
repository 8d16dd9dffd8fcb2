/*
 * Handles taps on the first-level pay type list. A tap goes through a join point, a
 * MoneyItemClickClosure and ViewClickAop's item-click advice to doOnItemClick. doOnItemClick
 * highlights the row and builds the second-level amount list from that pay type's own money data,
 * so no request is sent. It also records the pay type's id as moneyType at once, before any amount
 * is confirmed.
 */
package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.MyMoneyNumAdapter;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class MoneyItemClickListener implements AdapterView.OnItemClickListener {
    final Hopage5check activity;
    MoneyItemClickListener(Hopage5check hopage5check) {
        this.activity = hopage5check;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        JoinPoint joinPoint = Factory.makeJP(onItemClickPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        ViewClickAop aspectOf = ViewClickAop.aspectOf();
        ProceedingJoinPoint linkClosureAndJoinPoint =
                new MoneyItemClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).
                        linkClosureAndJoinPoint(69648);
        try {
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch(Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Hopage5check.java", MoneyItemClickListener.class);
        onItemClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.MoneyItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 567);
    }

    static final void doOnItemClick(MoneyItemClickListener En, AdapterView parent, View view, int position, long id, JoinPoint j) {
        TextView tlist = view.findViewById(R.id.tlist);
        // val gets the pay type label; the pay confirm later writes only the amount into the
        // header.
        En.activity.val = tlist.getText().toString();
        En.activity.adapterMoney1.setCurrentItem(position);
        // listcity is hidden while its adapter is swapped and shown again afterwards.
        En.activity.listcity.setVisibility(View.INVISIBLE);
        // position indexes data, the list loaded by infoMoney in the same order as adapterMoney1.
        // The new adapter is stored so PriceItemClickListener can highlight amounts.
        En.activity.adapterMoney2 = new MyMoneyNumAdapter(En.activity, En.activity.data.get(position).getMoney());
        En.activity.listcity.setAdapter(En.activity.adapterMoney2);
        En.activity.listcity.setVisibility(View.VISIBLE);
        // Set on tap, so moneyType goes into the next selectWork even if no amount is confirmed,
        // until reset with tag 3 clears it.
        En.activity.moneyType = En.activity.data.get(position).getId();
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
