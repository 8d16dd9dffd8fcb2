/*
 * Carries an area-row tap into ViewClickAop's item-click advice: run unpacks the six-slot state
 * built in AreaClickListener.onItemClick (listener, AdapterView, view, boxed position, boxed id,
 * join point) and calls the area-selection body.
 */
package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AreaClickClosure extends AroundClosure{
  public AreaClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AreaClickListener.onItemClick_aroundBody0((AreaClickListener) state[0], (AdapterView) state[1],(View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]),(JoinPoint) state[5]);
    return null;
  }
}
