package com.example.administrator.hlq.utils;

/**
 * Holds the work picker's selection (category row by kind column, each a picked work id or null)
 * for the screen that saves it.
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
