package com.example.administrator.hlq.yunxin;

import android.content.Context;

/**
 * 云信相关的全局缓存。
 */
public class DemoCache {

    private static Context context;

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
