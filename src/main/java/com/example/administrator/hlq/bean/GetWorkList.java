package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/getgoodwords: a page of the job list.
 */
public class GetWorkList extends ApiResponse<List<GetWorkList.Data>> {

    public static class Data {
        private List<User> user;
        private String id;
        private String name;
        private String wcname;
        private String price;
        private String member;
        private String starttime;
        private String endtime;
        private int reward_amount;
        private List<String> welfare;
        private String usernum;
        private String type;
        private String workimg;
        private String logimg;

        public List<User> getUser() {
            return user;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWcname() {
            return wcname;
        }

        public String getPrice() {
            return price;
        }

        public String getMember() {
            return member;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getReward_amount() {
            return reward_amount;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public String getUsernum() {
            return usernum;
        }

        public String getType() {
            return type;
        }

        public String getWorkimg() {
            return workimg;
        }

        public String getLogimg() {
            return logimg;
        }

        public static class User {
            private String headimg;

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
