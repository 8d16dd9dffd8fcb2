package com.example.administrator.hlq.bean;

/**
 * Answer of Active/add_record: the share group the user joined.
 */
public class ActiveSharBean {
    private int code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String group_num;

        public String getGroup_num() {
            return group_num;
        }
    }
}
