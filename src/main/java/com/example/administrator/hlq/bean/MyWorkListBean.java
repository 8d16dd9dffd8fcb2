package com.example.administrator.hlq.bean;

import java.util.List;

/** The user's collected jobs, as the favourite jobs list shows them. */
public class MyWorkListBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String company_name;
        private String price;
        /** Pay unit: 1 per day, 2 per month, 3 per hour, 4 per piece. */
        private String type;
        private String starttime;
        private String endtime;
        /** Flags of the three welfare tags, "1" where the job has it. */
        private List<String> welfare;
        private String logimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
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
