/*
 * Handles the middle step of the region picker: tapping a city row. onItemClick wraps the tap in a
 * join point and a CityClickClosure for ViewClickAop. When the advice proceeds,
 * onItemClick_aroundBody0 records the city and moves the shared ListView down to that city's
 * areas. It does this by installing MyAdapter3 and the activity's area listener.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CityClickListener implements AdapterView.OnItemClickListener {
    // Static join point used to route onItemClick through ViewClickAop
    private static JoinPoint.StaticPart itemClickJoinPoint;

    /**
     * The activity whose city list, fields and ListView this listener changes.
     */
    final AddDzActivity activity;

    static {
        initJoinPoints();
    }

    /**
     * Describes the execution of onItemClick(AdapterView, View, int, long) for the advice.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddDzActivity.java", CityClickListener.class);
        itemClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.CityClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 202);
    }

    CityClickListener(AddDzActivity activity) {
        this.activity = activity;
    }

    static final void onItemClick_aroundBody0(CityClickListener listener, AdapterView adapterView, View view, int i, long l,
            JoinPoint point) {
        AddDzActivity activity = listener.activity;
        // Position i indexes data1, the city list ProvinceClickListener installed for the chosen
        // province.
        activity.city2 = activity.data1.get(i).getAreaName();
        // Example: province "X" and city "Y" make the header read "X省Y" followed by spaces and a
        // choose prompt.
        activity.tv_city.setText(activity.province + "省" + activity.city2 + "    请选择");
        // This replaces the area list reference, so AreaClickListener reads the areas of the city
        // just tapped.
        activity.data2 = activity.data1.get(i).getArea();
        // Adapter and listener are swapped together, so the next tap on the same ListView is
        // treated as an area pick.
        MyAdapter3 adapter3 = new MyAdapter3(activity, activity.data2, 2);
        activity.listView.setAdapter(adapter3);
        activity.listView.setOnItemClickListener(activity.onItemClickListener2);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            JoinPoint point = Factory.makeJP(itemClickJoinPoint, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
            ViewClickAop aop = ViewClickAop.aspectOf();
            // Slots 0 to 5 must match the order CityClickClosure.run unpacks them in.
            Object[] state = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
            aop.aroundOnItemClick(new CityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
