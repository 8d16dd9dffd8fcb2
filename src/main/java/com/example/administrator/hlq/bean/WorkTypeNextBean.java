package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of Work/work_type_next: the sub-types of one job type. */
public class WorkTypeNextBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;

        public String getName() {
            return name;
        }
    }
}
