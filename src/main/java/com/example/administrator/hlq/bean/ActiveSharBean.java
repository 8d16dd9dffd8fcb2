package com.example.administrator.hlq.bean;

/**
 * Answer of joining a promotion: the share group I am in.
 */
public class ActiveSharBean {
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
