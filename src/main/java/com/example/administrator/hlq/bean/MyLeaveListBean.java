package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/leave_list: the user's leave records (times in unix seconds).
 */
public class MyLeaveListBean extends ApiResponse<List<MyLeaveListBean.Data>> {

    public static class Data {
        private String msg;
        private String createtime;
        private String starttime;
        private String endtime;

        public String getMsg() {
            return msg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }
    }
}
