package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

//选择省后显示该省的市列表
class EditAddressProvinceClickListener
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
  
  EditAddressProvinceClickListener(AddDzExitActivity1 owner)
  {
    activity = owner;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("AddDzExitActivity1.java", EditAddressProvinceClickListener.class);
    onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.EditAddressProvinceClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 198);
  }
  
  /**
   * Province level: i indexes data, so the province list must be showing. It stores the province,
   * shows its cities, and switches to onItemClickListener1 so the next pick is read as a city.
   */
  static final void handleItemClick(EditAddressProvinceClickListener listener, AdapterView adapterView, View view, int i, long l, JoinPoint joinPoint)
  {
    AddDzExitActivity1 activity = listener.activity;
    activity.province = activity.data.get(i).getAreaName();
    activity.address.setText("");
    activity.tv_city.setText(activity.province + "   请选择");
    // data1 is replaced by this province's cities, and later city picks index into it.
    activity.data1 = activity.data.get(i).getArea();
    MyAdapter2 adapter = new MyAdapter2(activity, activity.data1, 2);
    activity.listView.setAdapter(adapter);
    activity.listView.setOnItemClickListener(activity.onItemClickListener1);
  }
  
  //点击先交给ViewClickAop切面，再由其执行handleItemClick
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[] { adapterView, view, Conversions.intObject(i), Conversions.longObject(l) });
      ViewClickAop viewClickAop = ViewClickAop.aspectOf();
      // The order must match the casts in EditAddressProvinceClickClosure.
      Object[] state = { this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint };
      viewClickAop.aroundOnItemClick(new EditAddressProvinceClickClosure(state).linkClosureAndJoinPoint(69648));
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
