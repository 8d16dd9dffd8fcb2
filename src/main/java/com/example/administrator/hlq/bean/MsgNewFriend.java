package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of User/getnewfriends: the user's newest friends.
 */
public class MsgNewFriend {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String uid;
        private String phone;
        private String nickname;
        private String headimg;
        private List<Work> work;

        public String getUid() {
            return uid;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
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
