package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of User/get_my_vip: my level, my friends against the next level's need, and the table
 * of levels.
 */
public class VipBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String headimg;
        private String vip;
        private String friends_num;
        private String friends_need;
        private String next_vip;
        private List<Vip_info> vip_info;

        public String getHeadimg() {
            return headimg;
        }

        public String getVip() {
            return vip;
        }

        public String getFriends_num() {
            return friends_num;
        }

        public String getFriends_need() {
            return friends_need;
        }

        public String getNext_vip() {
            return next_vip;
        }

        public List<Vip_info> getVip_info() {
            return vip_info;
        }

        public static class Vip_info {
            private String grade;
            private String condition;

            public String getGrade() {
                return grade;
            }

            public String getCondition() {
                return condition;
            }
        }
    }
}
