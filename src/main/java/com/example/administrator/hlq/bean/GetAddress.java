package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of address/get: the user's delivery addresses.
 */
public class GetAddress {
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
        private String realname;
        private String phone;
        private String province;
        private String city;
        private String area;
        private String address;

        public String getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
