package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/area: the districts of a city.
 */
public class AreaBean extends ApiResponse<List<AreaBean.Data>> {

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
