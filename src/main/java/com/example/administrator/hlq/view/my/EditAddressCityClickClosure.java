package com.example.administrator.hlq.view.my;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EditAddressCityClickClosure extends AroundClosure
{
  /**
   * state holds the listener, adapter view, row view, boxed position, boxed id and join point, in
   * the order onItemClick builds it.
   */
  public EditAddressCityClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Unboxes the position and id for handleItemClick.
    EditAddressCityClickListener.handleItemClick((EditAddressCityClickListener)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);
    return null;
  }
}
