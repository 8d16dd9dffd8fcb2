package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of user/getfangke: who visited the user's profile, newest first.
 */
public class FangKeBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String uid;
        private String nickname;
        private String headimg;
        private long createtime;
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

        public long getCreatetime() {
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
