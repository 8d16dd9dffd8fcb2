/*
 * Handles a tap on the province level, the first level of HD1Activity's region picker. onItemClick
 * wraps its arguments in a JoinPoint and a ProvinceClickClosure for
 * ViewClickAop.aroundOnItemClick. When the closure runs, handleItemClick records the province,
 * loads its cities as the next level and moves the list to the city level.
 */
package com.example.administrator.hlq.view.homepage;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
    /**
     * Static join-point description for onItemClick, built once in the static initializer and
     * reused on every tap.
     */
    private static JoinPoint.StaticPart onItemClickJp;

    static {
        initStaticParts();
    }

    final HD1Activity outer;

    ProvinceClickListener(HD1Activity hD1Activity) {
        outer = hD1Activity;
    }

    // Item clicks are routed through ViewClickAop, which then runs handleItemClick
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickJp, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAop aspectOf = ViewClickAop.aspectOf();
            ProceedingJoinPoint linkClosureAndJoinPoint = new ProvinceClickClosure(new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648);
            aspectOf.aroundOnItemClick(linkClosureAndJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * i indexes outer.data, the province list parsed from city.json. Picking "P" sets province to
     * "P" and shows "P   请选择" in tv_city.
     */
    static final void handleItemClick(ProvinceClickListener provinceClickListener, AdapterView adapterView, View view, int i, long j, JoinPoint joinPoint) {
        provinceClickListener.outer.province = provinceClickListener.outer.data.get(i).getAreaName();
        provinceClickListener.outer.tv_city.setText(provinceClickListener.outer.province + "   请选择");
        // data1 is replaced with the chosen province's cities before MyAdapter2 is built over it,
        // and CityClickListener later reads the same list by index.
        provinceClickListener.outer.data1 = provinceClickListener.outer.data.get(i).getArea();
        MyAdapter2 adapter = new MyAdapter2(provinceClickListener.outer, provinceClickListener.outer.data1, 2);
        provinceClickListener.outer.listView.setAdapter(adapter);
        // From here on, taps on listView go to cityClickListener until the area level puts the
        // province listener back.
        provinceClickListener.outer.listView.setOnItemClickListener(provinceClickListener.outer.cityClickListener);
    }

    private static void initStaticParts() {
        Factory factory = new Factory("HD1Activity.java", ProvinceClickListener.class);
        onItemClickJp = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.homepage.ProvinceClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 827);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Rethrows the Throwable unchanged through an unchecked cast; the declared
        // RuntimeException only lets onItemClick write throw.
        throw (T) throwable;
    }
}
