package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * A list of topics: their title, description, picture and counts.
 */
public class HuatiLists {
    private int code;
    private String msg;
    private List<Data> data;

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String title;
        private String desc;
        private String imgsrc;
        private String discussnum;
        private String readnum;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public String getDiscussnum() {
            return discussnum;
        }

        public String getReadnum() {
            return readnum;
        }
    }
}
