package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of Work/work_type: the job categories.
 */
public class WorkTypeBean extends ApiResponse<List<WorkTypeBean.Data>> {

    public static class Data {
        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
