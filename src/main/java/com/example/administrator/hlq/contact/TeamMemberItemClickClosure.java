/*
 * Wraps a team-member row click as an AspectJ around-closure: run unpacks the listener, view and
 * join point from state and calls TeamMemberItemClickListener's static click body.
 */
package com.example.administrator.hlq.contact;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeamMemberItemClickClosure extends AroundClosure {
  public TeamMemberItemClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    TeamMemberItemClickListener.onClick_aroundBody0((TeamMemberItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
