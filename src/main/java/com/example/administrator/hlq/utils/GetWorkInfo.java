package com.example.administrator.hlq.utils;

/** Holds the work ids picked in the work picker, [category][work], for the screen that saves them. */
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
