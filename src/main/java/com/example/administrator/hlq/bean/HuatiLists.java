package com.example.administrator.hlq.bean;

import java.util.List;

/** Topics of a category or of a searched work name. */
public class HuatiLists extends ApiResponse<List<HuatiLists.Data>> {

    public static class Data {
        private String id;
        private String title;
        private String desc;
        private String imgsrc;
        private int discussnum;
        private int readnum;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public int getDiscussnum() {
            return discussnum;
        }

        public int getReadnum() {
            return readnum;
        }
    }
}
