package com.example.administrator.hlq.bean;

/**
 * Answer of work/get_sign_info: one day's punches; code 201 when there are none.
 */
public class TodaySignBean extends ApiResponse<TodaySignBean.Data> {

    public static class Data {
        private String starttime;
        private String endtime;
        private String endaddress;

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getEndaddress() {
            return endaddress;
        }
    }
}
