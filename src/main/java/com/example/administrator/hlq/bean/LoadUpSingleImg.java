package com.example.administrator.hlq.bean;

/**
 * Answer of util/upload: data is the URL of the uploaded picture.
 */
public class LoadUpSingleImg {
    private String code;
    private String msg;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "LoadUpSingleImg{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
