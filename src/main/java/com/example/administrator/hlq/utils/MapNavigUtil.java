package com.example.administrator.hlq.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Hands a destination to an installed map app (AMap or Baidu Maps) for navigation.
 */
public class MapNavigUtil {

    /** Whether the app with this package name is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Navigates with AMap to the point (its own coordinates). */
    public static void gaodeMap(String lat, String lng, Context context) {
        open(context, "androidamap://navi?sourceApplication=hlq&lat=" + lat + "&lon=" + lng + "&dev=0&style=2", "com.autonavi.minimap");
    }

    /** Navigates with Baidu Maps to the point. */
    public static void baiduMap(String lat, String lng, Context context) {
        open(context, "baidumap://map/navi?location=" + lat + "," + lng, "com.baidu.BaiduMap");
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
