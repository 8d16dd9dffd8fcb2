/*
 * Holds the arguments of a team-item click in an AspectJ around-closure, so advice can run
 * TeamItemClickListener's real click body later through run().
 */
package com.example.administrator.hlq;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TeamItemClickClosure extends AroundClosure {
  public TeamItemClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state order is listener, parent, view, boxed position, boxed id and join point;
    // Conversions unboxes the two numbers.
    TeamItemClickListener.onItemClick_aroundBody0((TeamItemClickListener) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
    return null;
  }
}
