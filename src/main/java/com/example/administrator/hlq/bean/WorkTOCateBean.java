package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/total_categorys: the categories with their job types.
 */
public class WorkTOCateBean extends ApiResponse<List<WorkTOCateBean.Data>> {

    public static class Data {
        private List<Son> son;
        private String name;
        private String id;

        public List<Son> getSon() {
            return son;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public static class Son {
            private String name;
            private String id;
            private String fid;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public String getFid() {
                return fid;
            }
        }
    }
}
