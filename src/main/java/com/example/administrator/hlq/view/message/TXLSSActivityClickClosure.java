/*
 * Holds the activity, the view and the join point packed by TXLSSActivity.onClick; run casts them
 * in that order, calls TXLSSActivity.handleClick and returns null.
 */
package com.example.administrator.hlq.view.message;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TXLSSActivityClickClosure extends AroundClosure {
        public TXLSSActivityClickClosure(Object[] args) {
                super(args);
        }

        @Override
        public Object run(Object[] args) {
                Object[] state = this.state;
                TXLSSActivity.handleClick((TXLSSActivity)state[0],(View)state[1],(JoinPoint)state[2]);
                return null;
        }
}
