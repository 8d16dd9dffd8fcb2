package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of Work/work_type: the job types. */
public class WorkTypeBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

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
