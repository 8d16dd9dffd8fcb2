package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/leave_types: the kinds of leave.
 */
public class LeaveTypeBean extends ApiResponse<List<LeaveTypeBean.Data>> {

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
