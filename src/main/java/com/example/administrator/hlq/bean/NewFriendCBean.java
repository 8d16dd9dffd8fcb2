package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * A list of users with their work types: newest friends, friends without work, people found by a
 * work name.
 */
public class NewFriendCBean {
    private int code;
    private String msg;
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
            private String id;
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
