package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of user/getnewuser and user/getnowork: users with their phone and work types.
 */
public class NewFriendCBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String nickname;
        private String headimg;
        private String phone;
        private List<Work> work;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPhone() {
            return phone;
        }

        public List<Work> getWork() {
            return work;
        }

        public static class Work {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
