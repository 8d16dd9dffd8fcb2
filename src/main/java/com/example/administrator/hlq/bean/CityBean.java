package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/city: the cities with jobs.
 */
public class CityBean extends ApiResponse<List<CityBean.Data>> {

    public static class Data {
        private String cityname;
        private String id;

        public String getCityname() {
            return cityname;
        }

        public String getId() {
            return id;
        }
    }
}
