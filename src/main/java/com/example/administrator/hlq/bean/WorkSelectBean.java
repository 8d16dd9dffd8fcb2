package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of work/lists_with_type: the jobs of one type name. */
public class WorkSelectBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String wcname;
        private String price;
        /** Pay unit: 1 per day, 2 per month, 3 per hour, 4 per piece. */
        private int type;
        private long starttime;
        private long endtime;
        private List<String> welfare;
        private String logimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWcname() {
            return wcname;
        }

        public String getPrice() {
            return price;
        }

        public int getType() {
            return type;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public String getLogimg() {
            return logimg;
        }
    }
}
