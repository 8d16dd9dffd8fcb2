package com.example.administrator.hlq.bean;

/**
 * Answer of an activity detail request; data is kept as Gson parsed it.
 */
public class ActiveDetailBean {
    private int code;
    private String msg;
    private Object data;

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
