package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * A list of jobs as work/collections (my favourite jobs) answers it; the same rows serve the lists
 * of my own work, which add who recommended it (tjr_*) and its state.
 */
public class MyWorkListBean extends ApiResponse<List<MyWorkListBean.Data>> {

    public static class Data {
        private String id;
        private String name;
        private String company_name;
        private String wcname;
        private String logimg;
        private String type;
        private String price;
        private String starttime;
        private String endtime;
        private String addtime;
        private List<String> welfare;
        private String msg;
        private String tjr_name;
        private String tjr_headimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getWcname() {
            return wcname;
        }

        public String getLogimg() {
            return logimg;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getAddtime() {
            return addtime;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public String getMsg() {
            return msg;
        }

        public String getTjr_name() {
            return tjr_name;
        }

        public String getTjr_headimg() {
            return tjr_headimg;
        }
    }
}
