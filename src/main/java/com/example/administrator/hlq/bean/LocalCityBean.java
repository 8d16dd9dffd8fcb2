package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * The provinces, their cities and the cities' areas, as the asset city.json holds them.
 */
public class LocalCityBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** A province. */
    public static class Data {
        private String areaName;
        private List<Area> area;

        public String getAreaName() {
            return areaName;
        }

        public List<Area> getArea() {
            return area;
        }

        /** A city. */
        public static class Area {
            private String areaName;
            private List<Areas> area;

            public String getAreaName() {
                return areaName;
            }

            public List<Areas> getArea() {
                return area;
            }

            /** An area of a city. */
            public static class Areas {
                private String areaName;

                public String getAreaName() {
                    return areaName;
                }
            }
        }
    }
}
