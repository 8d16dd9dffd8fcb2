/*
 * Holds the activity, the view and the join point packed by TXLActivity.onClick; run casts them in
 * that order from its stored state, calls TXLActivity.handleClick and returns null.
 */
package com.example.administrator.hlq.view.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TXLActivityClickClosure extends AroundClosure {
        public TXLActivityClickClosure(Object[] args) {
                super(args);
        }

        @Override
        public Object run(Object[] args) {
                Object[] state = this.state;
                TXLActivity.handleClick((TXLActivity)state[0],(View)state[1],(JoinPoint)state[2]);
                return null;
        }
}
