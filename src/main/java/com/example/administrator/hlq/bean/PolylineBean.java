package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of User/picture: the totals of the last five months, oldest first, and this month's.
 */
public class PolylineBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Double> picture;
        private String this_month;
        private String this_month_rmb;

        public List<Double> getPicture() {
            return picture;
        }

        public String getThis_month() {
            return this_month;
        }

        public String getThis_month_rmb() {
            return this_month_rmb;
        }
    }
}
