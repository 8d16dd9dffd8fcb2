package com.example.administrator.hlq.bean;

/**
 * Answer of Inform/get: the title and text of the user agreement or the privacy policy.
 */
public class UserPactBean {
    private int code;
    private String msg;
    private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String title;
        private String content;

        public String getContent() {
            return content;
        }
    }
}
