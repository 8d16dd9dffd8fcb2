package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of user/getfangke: the users who visited my profile, newest first.
 */
public class FangKeBean {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String uid;
        private String nickname;
        private String headimg;
        private String createtime;
        private String is_frient;
        private List<Work> work;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getIs_frient() {
            return is_frient;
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
