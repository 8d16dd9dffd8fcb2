package com.example.administrator.hlq.bean;

import java.util.List;

/** Huati/categorys: the topic categories. */
public class JsonHuatiCate extends ApiResponse<List<JsonHuatiCate.Data>> {

    public static class Data {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
