package com.example.administrator.hlq.contact;

import java.util.List;

/**
 * User/get_address_book 的应答：联系人及其注册用户资料和工种。
 */
public class JsonBookBean {
    private int code;
    private String msg;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String phone;
        private UserInfo user_info;
        private List<WorkType> work_type;

        public String getPhone() {
            return phone;
        }

        public UserInfo getUser_info() {
            return user_info;
        }

        public List<WorkType> getWork_type() {
            return work_type;
        }
    }

    public static class UserInfo {
        private String id;
        private String phone;
        private String nickname;
        private String headimg;

        public String getId() {
            return id;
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
    }

    public static class WorkType {
        private String name;

        public String getName() {
            return name;
        }
    }
}
