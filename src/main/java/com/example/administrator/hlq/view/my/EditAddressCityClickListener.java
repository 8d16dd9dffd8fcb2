package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter3;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

//选择市后显示该市的区列表
class EditAddressCityClickListener
  implements AdapterView.OnItemClickListener
{
  /**
   * Describes the onItemClick execution and is set once in the static block.
   */
  private static JoinPoint.StaticPart onItemClickJoinPoint;
  final AddDzExitActivity1 activity;
  
  static
  {
    initJoinPoints();
  }
  
  EditAddressCityClickListener(AddDzExitActivity1 owner)
  {
    activity = owner;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("AddDzExitActivity1.java", EditAddressCityClickListener.class);
    onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.EditAddressCityClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 211);
  }
  
  /**
   * City level: i indexes data1, the cities of the chosen province. It stores the city, shows its
   * districts, and switches to onItemClickListener2 so the next pick is read as a district.
   */
  static final void handleItemClick(EditAddressCityClickListener listener, AdapterView adapterView, View view, int i, long l, JoinPoint joinPoint)
  {
    AddDzExitActivity1 activity = listener.activity;
    activity.city2 = activity.data1.get(i).getAreaName();
    // The label is the province, then "省", then the city, followed by the prompt.
    activity.tv_city.setText(activity.province + "省" + activity.city2 + "    请选择");
    activity.data2 = activity.data1.get(i).getArea();
    MyAdapter3 adapter = new MyAdapter3(activity, activity.data2, 2);
    activity.listView.setAdapter(adapter);
    activity.listView.setOnItemClickListener(activity.onItemClickListener2);
  }
  
  //点击先交给ViewClickAop切面，再由其执行handleItemClick
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[] { adapterView, view, Conversions.intObject(i), Conversions.longObject(l) });
      ViewClickAop viewClickAop = ViewClickAop.aspectOf();
      // The order must match the casts in EditAddressCityClickClosure.
      Object[] state = { this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint };
      viewClickAop.aroundOnItemClick(new EditAddressCityClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
