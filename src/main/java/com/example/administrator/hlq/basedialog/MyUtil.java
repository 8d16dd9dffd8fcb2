/*
 * Flags a click as fast when it comes under 500 ms after the last accepted one, using one static
 * timestamp shared by all callers.
 */
package com.example.administrator.hlq.basedialog;

class MyUtil {

    private static long lastTime;

    /**
     * 是否快速点击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - lastTime;
        if (diff < 500) {
            return true;
        }
        lastTime = currentTime;
        return  false;
    }
}
