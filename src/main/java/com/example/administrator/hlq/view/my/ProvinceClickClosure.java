/*
 * Carries a province-row tap into ViewClickAop's item-click advice: run unpacks the listener,
 * AdapterView, view, boxed position, boxed id and join point, then calls the province-selection
 * body.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProvinceClickClosure extends AroundClosure{
  public ProvinceClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ProvinceClickListener.onItemClick_aroundBody0((ProvinceClickListener) state[0], (AdapterView) state[1],(View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]),(JoinPoint) state[5]);
    return null;
  }
}
