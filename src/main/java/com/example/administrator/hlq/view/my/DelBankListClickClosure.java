package com.example.administrator.hlq.view.my;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DelBankListClickClosure extends AroundClosure {
    public DelBankListClickClosure(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        // Indexes must match the array built in onClick: 0 activity, 1 view, 2 join point.
        Object[] state = (Object[]) this.state;

        // Runs the original click handler with the arguments stored in state
        DelBankList.performClick((DelBankList) state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
