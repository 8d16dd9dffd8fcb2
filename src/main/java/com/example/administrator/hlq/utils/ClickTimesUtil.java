package com.example.administrator.hlq.utils;

import android.view.View;

public class ClickTimesUtil {

    public interface IClick{
        void onClickListen();
    }

    /**
     * Log版
     *
     * @param v
     * @param times 点击次数
     * @param timeBetween 毫秒级
     */
    public static void setClickTimes(View v, final int times, final long timeBetween, final IClick click) {
        // Holds the last `times` click uptimes, starting at zero. times must be at least 1 for the
        // shift in the listener.
        final long[] mHits = new long[times];//初始全部为0
        v.setOnClickListener(new MultiClickListener(mHits, times, timeBetween, click));
    }

}
