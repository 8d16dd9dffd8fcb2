/*
 * Keeps the last known longitude, latitude and address in public mutable statics; the coordinates
 * start at 0.0 and the address starts empty.
 */
package com.example.administrator.hlq.bean;

public class Const {
    public static double LONGITUDE ; //经度
    public static double LATITUDE; //纬度
    public static String ADDRESS="";//位置

    public static double getLONGITUDE() {
        return LONGITUDE;
    }

    public static double getLATITUDE() {

        return LATITUDE;
    }

    public static String getADDRESS() {
        return ADDRESS;
    }
}
