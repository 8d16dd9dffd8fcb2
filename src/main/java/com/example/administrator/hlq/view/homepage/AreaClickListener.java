/*
 * Handles a tap on the area level, the last of the three levels of the region picker in
 * HD1Activity's listView. onItemClick wraps its arguments in a JoinPoint and an AreaClickClosure
 * and hands them to ViewClickAop.aroundOnItemClick. When the closure runs, handleItemClick writes
 * the activity's package-visible fields through outer.
 */
package com.example.administrator.hlq.view.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AreaClickListener implements AdapterView.OnItemClickListener {
    /**
     * Static join-point description for onItemClick, built once by the static initializer and
     * reused by Factory.makeJP on every tap.
     */
    private static JoinPoint.StaticPart onItemClickJp;

    static {
        initStaticParts();
    }

    final HD1Activity outer;

    AreaClickListener(HD1Activity hD1Activity) {
        outer = hD1Activity;
    }

    // Item clicks are routed through ViewClickAop, which then runs handleItemClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickJp, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new AreaClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * i indexes outer.data2, the areas of the city chosen by CityClickListener, so province and
     * city2 are already set; e.g. province "P", city2 "C" and area "A" give the address text
     * "P省CA".
     */
    static final void handleItemClick(AreaClickListener areaClickListener, AdapterView adapterView, View view, int i, long j, JoinPoint joinPoint) {
        areaClickListener.outer.area = areaClickListener.outer.data2.get(i).getAreaName();
        areaClickListener.outer.address.setText(areaClickListener.outer.province + "省" + areaClickListener.outer.city2 + areaClickListener.outer.data2.get(i).getAreaName());
        areaClickListener.outer.x3.setVisibility(View.INVISIBLE);
        // Putting MyAdapter1 over the province list and provinceClickListener back on listView
        // makes the next use of the picker start again at the province level.
        MyAdapter1 adapter = new MyAdapter1(areaClickListener.outer, areaClickListener.outer.data, 1);
        areaClickListener.outer.listView.setAdapter(adapter);
        areaClickListener.outer.listView.setOnItemClickListener(areaClickListener.outer.provinceClickListener);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HD1Activity.java", AreaClickListener.class);
        onItemClickJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.homepage.AreaClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 852);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast rethrows any Throwable, checked ones included, without wrapping; the
        // RuntimeException return type only lets callers write throw, since the method never
        // returns.
        throw (T) throwable;
    }
}
