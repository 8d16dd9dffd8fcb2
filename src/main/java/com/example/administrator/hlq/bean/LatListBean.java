package com.example.administrator.hlq.bean;

/**
 * One member row of LatListAdapter: icon, name and gender.
 */
public class LatListBean {
    private String name;
    private String icon;
    private String gender;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGender() {
        return gender;
    }
}
