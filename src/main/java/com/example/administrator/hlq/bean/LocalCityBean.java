package com.example.administrator.hlq.bean;

import java.util.List;

/** The asset city.json: provinces, each with its cities, each with its districts. */
public class LocalCityBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String areaName;
        private List<Area> area;

        public String getAreaName() {
            return areaName;
        }

        public List<Area> getArea() {
            return area;
        }

        public static class Area {
            private String areaName;
            private List<Areas> area;

            public String getAreaName() {
                return areaName;
            }

            public List<Areas> getArea() {
                return area;
            }

            public static class Areas {
                private String areaName;

                public String getAreaName() {
                    return areaName;
                }
            }
        }
    }
}
