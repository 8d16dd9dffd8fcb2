/*
 * Handles a tap on the city level of HD1Activity's region picker. onItemClick wraps its arguments
 * in a JoinPoint and a CityClickClosure for ViewClickAop.aroundOnItemClick. When the closure runs,
 * handleItemClick records the city, loads that city's areas as the next level and moves the list
 * to the area level.
 */
package com.example.administrator.hlq.view.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class CityClickListener implements AdapterView.OnItemClickListener{
    /**
     * Static join-point description for onItemClick, filled once in the static initializer and
     * reused for every tap.
     */
    private static JoinPoint.StaticPart onItemClickJp3;

    static {
        initStaticParts();
    }

    final HD1Activity outer;

    CityClickListener(HD1Activity hD1Activity) {
        outer = hD1Activity;
    }

    // Item clicks are routed through ViewClickAop, which then runs handleItemClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickJp3, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new CityClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * i indexes outer.data1, the cities of the province chosen by ProvinceClickListener. With
     * province "P" and city "C", tv_city shows "P省C    请选择" until an area is picked.
     */
    static final void handleItemClick(CityClickListener cityClickListener, AdapterView adapterView, View view, int i, long j, JoinPoint joinPoint) {
        cityClickListener.outer.city2 = cityClickListener.outer.data1.get(i).getAreaName();
        cityClickListener.outer.tv_city.setText(cityClickListener.outer.province + "省" + cityClickListener.outer.city2 + "    请选择");
        // data2 is replaced with the chosen city's areas before MyAdapter3 is built over it, and
        // AreaClickListener later reads the same list by index.
        cityClickListener.outer.data2 = cityClickListener.outer.data1.get(i).getArea();
        MyAdapter3 adapter = new MyAdapter3(cityClickListener.outer, cityClickListener.outer.data2, 2);
        cityClickListener.outer.listView.setAdapter(adapter);
        // Handing listView to areaClickListener makes the next tap resolve against data2.
        cityClickListener.outer.listView.setOnItemClickListener(cityClickListener.outer.areaClickListener);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HD1Activity.java", CityClickListener.class);
        onItemClickJp3 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.homepage.CityClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 840);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Rethrows the Throwable unchanged through an unchecked cast; the method never returns,
        // and the declared RuntimeException only lets onItemClick write throw.
        throw (T) throwable;
    }
}
