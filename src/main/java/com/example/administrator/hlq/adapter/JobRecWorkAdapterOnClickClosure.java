/*
 * Adapts a recommend-button tap into an AspectJ closure whose run passes the stored adapter, view
 * and join point to JobRecWorkAdapter.onClickAroundBody.
 */
package com.example.administrator.hlq.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class JobRecWorkAdapterOnClickClosure extends AroundClosure {
  public JobRecWorkAdapterOnClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // The indexes must match the order in which JobRecWorkAdapter.onClick fills the state array.
    Object[] state = this.state;
    JobRecWorkAdapter.onClickAroundBody (
    (JobRecWorkAdapter) state[ 0 ],
    (View) state[ 1 ],
    (JoinPoint) state[ 2 ]
    );
    return null;
  }
}
