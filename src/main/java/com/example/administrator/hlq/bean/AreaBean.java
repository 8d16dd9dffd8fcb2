package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of work/area: the districts of one city. */
public class AreaBean {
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
