package com.example.administrator.hlq.contact;

import java.util.List;

/**
 * Answer of User/get_address_book: the user's phone contacts, each with the registered user it matches.
 */
public class JsonContactBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String phone;
        private String is_regist;
        private UserInfo user_info;
        private List<WorkType> work_type;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getIs_regist() {
            return is_regist;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public List<WorkType> getWork_type() {
            return work_type;
        }

        public static class UserInfo {
            private String id;
            private String nickname;
            private String headimg;
            private String phone;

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
        }

        public static class WorkType {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
