package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/suit_work: jobs that fit a friend, with whether I recommended each.
 */
public class JobRecomList {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private int type;
        private String wcname;
        private long starttime;
        private long endtime;
        private String price;
        private List<String> welfare;
        private String logimg;
        private String is_recommend;
        private String tuijian;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getWcname() {
            return wcname;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public String getLogimg() {
            return logimg;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public String getTuijian() {
            return tuijian;
        }
    }
}
