package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.job.MyAdapter1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

//选择区后填入地址并回到省列表
class EditAddressAreaClickListener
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
  
  EditAddressAreaClickListener(AddDzExitActivity1 owner)
  {
    activity = owner;
  }
  
  private static void initJoinPoints()
  {
    Factory factory = new Factory("AddDzExitActivity1.java", EditAddressAreaClickListener.class);
    onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.example.administrator.hlq.view.my.EditAddressAreaClickListener", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 223);
  }
  
  /**
   * District level: i indexes data2. It fills the address, then restores the province list and its
   * listener so the next opening starts at provinces. tv_city keeps its last label.
   */
  static final void handleItemClick(EditAddressAreaClickListener listener, AdapterView adapterView, View view, int i, long l, JoinPoint joinPoint)
  {
    AddDzExitActivity1 activity = listener.activity;
    activity.area = activity.data2.get(i).getAreaName();
    // The text is province, "省", city and district joined with no spaces.
    activity.address.setText(activity.province + "省" + activity.city2 + activity.data2.get(i).getAreaName());
    // INVISIBLE keeps the panel's layout space, unlike the GONE used by cancel and touch.
    activity.cityPanel.setVisibility(View.INVISIBLE);
    MyAdapter1 adapter = new MyAdapter1(activity, activity.data, 1);
    activity.listView.setAdapter(adapter);
    activity.listView.setOnItemClickListener(activity.onItemClickListener);
  }
  
  //点击先交给ViewClickAop切面，再由其执行handleItemClick
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[] { adapterView, view, Conversions.intObject(i), Conversions.longObject(l) });
      ViewClickAop viewClickAop = ViewClickAop.aspectOf();
      // The order must match the casts in EditAddressAreaClickClosure.
      Object[] state = { this, adapterView, view, Conversions.intObject(i), Conversions.longObject(l), joinPoint };
      viewClickAop.aroundOnItemClick(new EditAddressAreaClickClosure(state).linkClosureAndJoinPoint(69648));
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
