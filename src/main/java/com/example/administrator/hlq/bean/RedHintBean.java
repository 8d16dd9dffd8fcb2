package com.example.administrator.hlq.bean;

/**
 * Answer of User/get_new_friend_red: "1" while there are new friends not yet looked at.
 */
public class RedHintBean {
    private int code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String new_friend;

        public String getNew_friend() {
            return new_friend;
        }
    }
}
