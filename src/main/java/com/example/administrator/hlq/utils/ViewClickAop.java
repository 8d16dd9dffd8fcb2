/*
 * Tags adapter row views with their position and drops rapid repeated clicks on views. The static
 * initializer builds the one instance that aspectOf returns to the click listeners; if that
 * construction threw, aspectOf throws instead. Both click advices log, take the clicked View from
 * the call's arguments and pass it to aroundClick, which runs the original listener only when
 * enableClick sees more than 500 ms since the time last stored in that view's tag.
 */
package com.example.administrator.hlq.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import android.view.View;

import com.example.administrator.hlq.R;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ViewClickAop {
    private static final String TAG = "AOP";
    public static ViewClickAop singletonInstance = null;
    private static Throwable initFailureCause;

    static {
        try {
            // Catching everything lets class loading finish; a construction failure shows up on
            // the first aspectOf call instead.
            postClinit();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    private static void postClinit() {
        singletonInstance = new ViewClickAop();
    }

    public static ViewClickAop aspectOf() {
        ViewClickAop viewClickAop = singletonInstance;
        if (viewClickAop != null) {
            return viewClickAop;
        }
        throw new NoAspectBoundException("com.example.administrator.hlq.utils.ViewClickAop", initFailureCause);
    }

    public static boolean hasAspect() {
        return singletonInstance != null;
    }

    @AfterReturning(pointcut = "execution(public android.view.View android.widget.BaseAdapter+.getView(int, android.view.View, android.view.ViewGroup))", returning = "returnView")
    public void setItemViewIndex(JoinPoint joinPoint, View returnView) {
        // Argument 0 is the position and argument 2 the parent; e.g. getView for row 3 leaves
        // Integer 3 under view_tag_list_index on the returned view.
        NimLog.d(TAG, joinPoint.getArgs()[2].getClass().getSimpleName() + "-->setItemViewIndex(), position: " + joinPoint.getArgs()[0]);
        returnView.setTag(R.id.view_tag_list_index, Integer.valueOf(((Integer) joinPoint.getArgs()[0]).intValue()));
    }

    @Around("execution(public void android.widget.AdapterView.OnItemClickListener+.onItemClick(android.widget.AdapterView, android.view.View, int, long))")
    public void aroundOnItemClick(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        NimLog.d(TAG, proceedingJoinPoint.getArgs()[0].getClass().getSimpleName() + "-->onItemClick()");
        // Argument 1 is the tapped row view, so throttling is tracked per row, not per list.
        aroundClick(proceedingJoinPoint, (View) proceedingJoinPoint.getArgs()[1]);
    }

    @Around("execution(void android.view.View.OnClickListener+.onClick(android.view.View))")
    public void aroundOnClick(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        NimLog.d(TAG, proceedingJoinPoint.getTarget().getClass().getSimpleName() + "-->onClick()");
        aroundClick(proceedingJoinPoint, (View) proceedingJoinPoint.getArgs()[0]);
    }

    private static void aroundClick(ProceedingJoinPoint proceedingJoinPoint, View view) throws Throwable {
        // On a rejected click proceed is skipped, so the listener body never runs and nothing is
        // thrown.
        if (enableClick(view)) {
            proceedingJoinPoint.proceed(proceedingJoinPoint.getArgs());
        }
    }

    // Ignores clicks that come within 500 ms of the previous click on the same view
    private static boolean enableClick(View view) {
        Object tag = view.getTag(R.id.view_tag_single_click_during);
        // With no tag yet the last time is 0, so a view's first click always passes.
        long longValue = tag != null ? ((Long) tag).longValue() : 0;
        long currentTimeMillis = System.currentTimeMillis();
        // The time is stored even when the click is rejected, so taps every 300 ms keep being
        // dropped: after a click at 1000, taps at 1300 and 1600 each see only a 300 ms gap.
        view.setTag(R.id.view_tag_single_click_during, Long.valueOf(currentTimeMillis));
        // The comparison is strict, so a gap of exactly 500 ms is rejected.
        return currentTimeMillis - longValue > 500;
    }

    /** Marks a click method that the click throttle wraps (GRLTXXActivity.onClick). */
    @Retention(RetentionPolicy.CLASS)
    @Target(ElementType.METHOD)
    public @interface insert {
    }
}
