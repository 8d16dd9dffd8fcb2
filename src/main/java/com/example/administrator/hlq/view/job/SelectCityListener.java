/*
 * Handles item clicks in ListWorkm's second list. The body reads the clicked row's label, adds a
 * slash and the activity's val, returns the text in the "data" extra, and finishes the activity.
 * onItemClick does not run the body itself but packs its arguments into a SelectCityClosure for
 * the ViewClickAop aspect.
 */
package com.example.administrator.hlq.view.job;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewClickAop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SelectCityListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart itemClickStaticPart = null;
    /**
     * The activity whose val this listener reads and whose result it sets.
     */
    final ListWorkm outer;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ListWorkm.java", SelectCityListener.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.job.SelectCityListener",
                        "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:id", "", "void"),
                148);
    }

    SelectCityListener(ListWorkm x) {
        outer = x;
    }

    static final void onItemClickBody(SelectCityListener listener, AdapterView adapterView, View view, int i, long l,
            JoinPoint point) {
        ListWorkm outer = listener.outer;
        // Rows in listView2 come from MyAdapter's list_item layout, which holds the tlist label.
        TextView tv_city = view.findViewById(R.id.tlist);
        String val1;
        val1 = tv_city.getText().toString();
        // For example, if the click on the 月 row set val to "月", a click on "1000-3000" yields
        // "1000-3000/月".
        val1 = val1 + "/" + outer.val;
        Intent mIntent = new Intent();
        mIntent.putExtra("data", val1);
        // 设置结果，并进行传送
        outer.setResult(0, mIntent);
        outer.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // Position and id are boxed because the join point stores its arguments as Objects.
            JoinPoint point = Factory.makeJP(itemClickStaticPart, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Order must match SelectCityClosure.run: listener, adapter view, view,
            // position, id, join point.
            Object[] state = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
            // the aspect's around advice decides whether the original body runs
            aop.aroundOnItemClick(new SelectCityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow always throws, so the original exception propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
