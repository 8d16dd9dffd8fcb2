package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of work/getgoodwords: one page of the job list, filtered or not. */
public class GetWorkList {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String wcname;
        private String price;
        /** Pay unit: 1 per day, 2 per month, 3 per hour, 4 per piece. */
        private String type;
        private String member;
        private String starttime;
        private String endtime;
        private int reward_amount;
        private List<String> welfare;
        private List<User> user;
        private String usernum;
        private String workimg;
        private String logimg;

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

        public String getType() {
            return type;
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

        public List<User> getUser() {
            return user;
        }

        public String getUsernum() {
            return usernum;
        }

        public String getWorkimg() {
            return workimg;
        }

        public String getLogimg() {
            return logimg;
        }

        /** A user who applied for the job, shown by avatar. */
        public static class User {
            private String headimg;

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
