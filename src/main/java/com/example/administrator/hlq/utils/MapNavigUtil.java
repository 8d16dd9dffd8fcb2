package com.example.administrator.hlq.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens navigation to a point in the Amap or Baidu Maps app, by intent.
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

    public static void gaodeMap(String lat, String lng, Context context) {
        open(context, "com.autonavi.minimap",
                "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dev=0&t=0");
    }

    public static void baiduMap(String lat, String lng, Context context) {
        open(context, "com.baidu.BaiduMap",
                "baidumap://map/direction?destination=" + lat + "," + lng + "&coord_type=gcj02&mode=driving");
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
