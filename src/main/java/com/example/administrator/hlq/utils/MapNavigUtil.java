package com.example.administrator.hlq.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Navigation in an installed map app. The two coordinates are passed in the order of the
 * "a,b" latlng strings the server sends: longitude first, then latitude.
 */
public class MapNavigUtil {

    /** Whether the package (a map app) is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens Amap's navigation to the point. */
    public static void gaodeMap(String lng, String lat, Context context) {
        open(context, "com.autonavi.minimap",
                "androidamap://navi?sourceApplication=hlq&lat=" + lat + "&lon=" + lng + "&dev=0&style=2");
    }

    /** Opens Baidu Maps' navigation to the point (Amap coordinates). */
    public static void baiduMap(String lng, String lat, Context context) {
        open(context, "com.baidu.BaiduMap",
                "baidumap://map/navi?location=" + lat + "," + lng + "&coord_type=gcj02&src=hlq");
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
