package com.example.administrator.hlq.utils;

/**
 * Holds the work ids picked in the work picker (by group, then by work) between the adapter and
 * the profile screen.
 */
public class GetWorkInfo {
    private static final GetWorkInfo INSTANCE = new GetWorkInfo();
    private String[][] str;

    public static GetWorkInfo getGetWorkInfo() {
        return INSTANCE;
    }

    public String[][] getStr() {
        return str;
    }

    public void setStr(String[][] str) {
        this.str = str;
    }
}
