package com.example.administrator.hlq.bean;

/**
 * Answer of work/today_sign: the user's shift and today's punches (times in unix seconds).
 */
public class ATodaySignBean extends ApiResponse<ATodaySignBean.Data> {

    public static class Data {
        private String headimgurl;
        private String nickname;
        private String working;
        private String worked;
        private String starttime;
        private String endtime;
        private String num;
        private boolean sign;
        private String address;
        private String endaddress;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public String getWorking() {
            return working;
        }

        public String getWorked() {
            return worked;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getNum() {
            return num;
        }

        public boolean isSign() {
            return sign;
        }

        public String getAddress() {
            return address;
        }

        public String getEndaddress() {
            return endaddress;
        }
    }
}
