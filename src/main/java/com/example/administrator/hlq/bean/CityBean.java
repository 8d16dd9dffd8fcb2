package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of work/city: the cities that have jobs. */
public class CityBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String cityname;

        public String getId() {
            return id;
        }

        public String getCityname() {
            return cityname;
        }
    }
}
