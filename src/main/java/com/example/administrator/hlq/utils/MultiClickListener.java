/*
 * Counts clicks on a view and calls the IClick callback once `times` clicks land within
 * timeBetween milliseconds. onClick does not count directly. It builds a join point and passes a
 * MultiClickClosure to ViewClickAop's around advice. The closure's run calls onClick_aroundBody0,
 * which does the counting.
 */
package com.example.administrator.hlq.utils;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 多次点击监听，点击经由 ViewClickAop 切面处理
 */
final class MultiClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart clickJoinPoint;
    /**
     * Last `times` click timestamps, oldest first. setClickTimes allocates it zero-filled.
     */
    final long[] mHits;
    final int times;
    final long timeBetween;
    final ClickTimesUtil.IClick click;

    MultiClickListener(long[] mHits, int times, long timeBetween, ClickTimesUtil.IClick click) {
        this.mHits = mHits;
        this.times = times;
        this.timeBetween = timeBetween;
        this.click = click;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ViewClickAop.aspectOf().aroundOnClick(
                    new MultiClickClosure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw MultiClickListener.<RuntimeException>rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(MultiClickListener listener, View view, JoinPoint joinPoint) {
        // Shifts the timestamps one slot left and stores the newest at the end. With times 3 and
        // timeBetween 500, clicks at 100, 300 and 500 give 500 - 100 = 400, so the callback fires.
        // The array is then zeroed so the next series starts fresh. With times 1, every click
        // fires.
        System.arraycopy(listener.mHits, 1, listener.mHits, 0, listener.mHits.length - 1);
        listener.mHits[listener.mHits.length - 1] = SystemClock.uptimeMillis();
        if (listener.mHits[listener.mHits.length - 1] - listener.mHits[0] <= listener.timeBetween) {
            Log.e("TAG", listener.timeBetween + "毫秒内点击" + listener.times + "次");
            Arrays.fill(listener.mHits, 0L);
            if (listener.click != null) {
                listener.click.onClickListen();
            }
        }
    }

    // 将受检异常原样抛出，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The return type only lets callers write throw; this line always throws.
        throw (T) thrown;
    }

    static {
        // Builds the static description of onClick's execution, which makeJP pairs with each
        // click's target and argument.
        Factory factory = new Factory("ClickTimesUtil.java", MultiClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.example.administrator.hlq.utils.MultiClickListener", "android.view.View", "view", "", "void"), 29);
    }
}
