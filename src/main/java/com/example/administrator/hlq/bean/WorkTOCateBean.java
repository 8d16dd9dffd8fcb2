package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of the work category list (Url.WORK_CATE): categories, each with its works (son). */
public class WorkTOCateBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private List<Son> son;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Son> getSon() {
            return son;
        }

        public static class Son {
            private String id;
            private String fid;
            private String name;

            public String getId() {
                return id;
            }

            public String getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
