package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of Work/work_type_next: the job types of a category.
 */
public class WorkTypeNextBean extends ApiResponse<List<WorkTypeNextBean.Data>> {

    public static class Data {
        private String name;

        public String getName() {
            return name;
        }
    }
}
