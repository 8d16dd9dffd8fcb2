package com.example.administrator.hlq.utils;

/**
 * Holds the work types picked in the category picker (selectedIds[category][type]) so the screen
 * that opened the picker can read them; one instance for the app.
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
