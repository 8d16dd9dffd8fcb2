package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/my_work: the jobs the user has held, newest first (endtime "0" while still there).
 */
public class MyWorkBean extends ApiResponse<List<MyWorkBean.Data>> {

    public static class Data {
        private String id;
        private String name;
        private String wcname;
        private String msg;
        private String price;
        private String type;
        private String addtime;
        private String endtime;
        private List<String> welfare;
        private String tjr_name;
        private String tjr_headimg;
        private String logimg;

        public String getName() {
            return name;
        }

        public String getWcname() {
            return wcname;
        }

        public String getMsg() {
            return msg;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getEndtime() {
            return endtime;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public String getTjr_name() {
            return tjr_name;
        }

        public String getTjr_headimg() {
            return tjr_headimg;
        }

        public String getLogimg() {
            return logimg;
        }
    }
}
