package com.example.administrator.hlq.yunxin;

import android.content.Context;

import java.io.File;

/**
 * 云信SDK的配置项。
 */
public class NimSDKOptionConfig {

    /**
     * App 缓存目录：优先使用外部缓存目录，没有时使用内部缓存目录。
     */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
