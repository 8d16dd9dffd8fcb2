package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of User/get_all_info and User/get_one_info: the workmate circle's contribution ranking.
 */
public class AllgygGXList {
    private int code;
    private String msg;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String headimg;
        private String pname;
        private String company_name;
        private String zzstatus;
        private String all;
        private String zz;
        private String lz;
        private String all_price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPname() {
            return pname;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getZzstatus() {
            return zzstatus;
        }

        public String getAll() {
            return all;
        }

        public String getZz() {
            return zz;
        }

        public String getLz() {
            return lz;
        }

        public String getAll_price() {
            return all_price;
        }
    }
}
