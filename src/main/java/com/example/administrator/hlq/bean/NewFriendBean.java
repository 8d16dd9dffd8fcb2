package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of user/searchfriend: the users found by a keyword, with whether each is already a friend.
 */
public class NewFriendBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String nickname;
        private String headimg;
        private String phone;
        private String is_friend;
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

        public String getIs_friend() {
            return is_friend;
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
