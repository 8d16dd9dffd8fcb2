package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of active/lists: the running promotions shown in the home tab's strip.
 */
public class JsonActiveBean {
    private int code;
    private String msg;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private List<String> prizeimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getPrizeimg() {
            return prizeimg;
        }
    }
}
