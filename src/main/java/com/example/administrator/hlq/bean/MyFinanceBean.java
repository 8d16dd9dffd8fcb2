package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of finance/lists and finance/quan_lists: the bill rows, newest first. type "1" is money
 * out, "2" money in.
 */
public class MyFinanceBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String detail;
        private String price;
        private String msg;
        private String type;
        private String style;
        private String createtime;

        public String getId() {
            return id;
        }

        public String getDetail() {
            return detail;
        }

        public String getPrice() {
            return price;
        }

        public String getMsg() {
            return msg;
        }

        public String getType() {
            return type;
        }

        public String getStyle() {
            return style;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
