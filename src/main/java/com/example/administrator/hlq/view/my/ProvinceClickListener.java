/*
 * Handles the first step of the region picker: tapping a province row. onItemClick wraps the tap
 * in a join point and a ProvinceClickClosure for ViewClickAop. When the advice proceeds,
 * onItemClick_aroundBody0 records the province, clears the shown address and moves the shared
 * ListView down to that province's cities. It does this by installing MyAdapter2 and the
 * activity's city listener.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ProvinceClickListener implements AdapterView.OnItemClickListener {
  // Static join point used to route onItemClick through ViewClickAop
  private static JoinPoint.StaticPart itemClickJoinPoint;

  /**
   * The activity whose province data, fields and ListView this listener changes.
   */
  final AddDzActivity activity;

  static {
    initJoinPoints();
  }

  /**
   * Describes the execution of onItemClick(AdapterView, View, int, long) for the advice.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("AddDzActivity.java", ProvinceClickListener.class);
    itemClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.ProvinceClickListener",
            "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 189);
  }

  ProvinceClickListener(AddDzActivity activity) {
    this.activity = activity;
  }

  static final void onItemClick_aroundBody0(ProvinceClickListener listener, AdapterView adapterView, View view, int i, long l,
      JoinPoint point) {
    AddDzActivity activity = listener.activity;
    // Position i indexes data, the province list loaded from city.json.
    activity.province = activity.data.get(i).getAreaName();
    // Clears the previously chosen full region, so etxz stays empty, and submit validation fails,
    // until an area is picked again.
    activity.etxz.setText("");
    // Example: province "X" makes the header read "X" followed by spaces and a choose prompt.
    activity.tv_city.setText(activity.province + "   请选择");
    // Replaces the city list reference, so CityClickListener reads the cities of the province just
    // tapped.
    activity.data1 = activity.data.get(i).getArea();

    MyAdapter2 adapter2= new MyAdapter2(activity, activity.data1, 2);
    activity.listView.setAdapter(adapter2);
    // Adapter and listener are swapped together, so the next tap on the same ListView is treated
    // as a city pick.
    activity.listView.setOnItemClickListener(activity.onItemClickListener1);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    try {
      JoinPoint point = Factory.makeJP(itemClickJoinPoint, this, this,
          new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
      ViewClickAop aop = ViewClickAop.aspectOf();
      // Slots 0 to 5 must match the order ProvinceClickClosure.run unpacks them in.
      Object[] state = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
      aop.aroundOnItemClick(new ProvinceClickClosure(state).linkClosureAndJoinPoint(69648));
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
