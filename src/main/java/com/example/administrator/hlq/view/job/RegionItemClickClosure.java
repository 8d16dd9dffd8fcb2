package com.example.administrator.hlq.view.job;

import android.view.View;
import android.widget.AdapterView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state array in the order RegionItemClickListener packs it (listener, parent, view, boxed
 * position, boxed id, join point) and runs the item-click body.
 */
public class RegionItemClickClosure extends AroundClosure { public RegionItemClickClosure(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state;RegionItemClickListener.onItemClick_aroundBody0((RegionItemClickListener)state[0], (AdapterView)state[1], (View)state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint)state[5]);return null; }
}
