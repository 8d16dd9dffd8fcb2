/*
 * Handles the last step of the region picker: tapping an area row. onItemClick builds a join point
 * and an AreaClickClosure and hands both to ViewClickAop. When the advice proceeds,
 * onItemClick_aroundBody0 stores the area, writes the full region into the activity's etxz field,
 * hides the panel and resets the list to the province level.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AreaClickListener implements AdapterView.OnItemClickListener {
  // Static join point used to route onItemClick through ViewClickAop
  private static JoinPoint.StaticPart itemClickJoinPoint;

  /**
   * The activity whose data lists, fields and views this listener reads and changes.
   */
  final AddDzActivity activity;

  static {
    initJoinPoints();
  }

  /**
   * Describes the execution of onItemClick(AdapterView, View, int, long) for the advice.
   */
  private static void initJoinPoints() {
    Factory factory = new Factory("AddDzActivity.java", AreaClickListener.class);
    itemClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.AreaClickListener",
            "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 214);
  }

  AreaClickListener(AddDzActivity activity) {
    this.activity = activity;
  }

  static final void onItemClick_aroundBody0(AreaClickListener listener, AdapterView adapterView, View view, int i, long l,
      JoinPoint point) {
    AddDzActivity activity = listener.activity;
    // Position i indexes data2, the area list CityClickListener installed for the chosen city.
    activity.area = activity.data2.get(i).getAreaName();
    // Example: province "X", city2 "Y", and area "Z" at row i gives the text "X省YZ".
    activity.etxz.setText(activity.province + "省" + activity.city2 + activity.data2.get(i).getAreaName());
    // INVISIBLE hides the panel but keeps its layout space, unlike the GONE used by cancel and
    // onTouch.
    activity.x3.setVisibility(View.INVISIBLE);
    // Reinstalls the province adapter and listener, so the next time the picker opens it starts
    // again from the full province list still held in data.
    MyAdapter1 adapter1 = new MyAdapter1(activity, activity.data, 1);
    activity.listView.setAdapter(adapter1);
    activity.listView.setOnItemClickListener(activity.onItemClickListener);
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    try {
      JoinPoint point = Factory.makeJP(itemClickJoinPoint, this, this,
          new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(l)});
      ViewClickAop aop = ViewClickAop.aspectOf();
      // Position and id are boxed with Conversions so the closure can unpack them as int and long.
      Object[] state = {this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), point};
      aop.aroundOnItemClick(new AreaClickClosure(state).linkClosureAndJoinPoint(69648));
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
