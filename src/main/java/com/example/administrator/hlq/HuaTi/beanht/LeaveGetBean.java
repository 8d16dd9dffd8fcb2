package com.example.administrator.hlq.HuaTi.beanht;

import com.example.administrator.hlq.bean.ApiResponse;

import java.util.List;

/** Huati/comments: a post's first-level comments, each with its replies in son. */
public class LeaveGetBean extends ApiResponse<List<LeaveGetBean.DataBean>> {

    public static class DataBean {
        private String id;
        private String uid;
        private String headimg1;
        private String nickname1;
        private String content;
        private int comment_is_good;
        private int good_num;
        private List<SonBean> son;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getHeadimg1() {
            return headimg1;
        }

        public String getNickname1() {
            return nickname1;
        }

        public String getContent() {
            return content;
        }

        public int getComment_is_good() {
            return comment_is_good;
        }

        public int getGood_num() {
            return good_num;
        }

        public List<SonBean> getSon() {
            return son;
        }

        /** A reply: nickname1 wrote it to nickname2, under the comment first_id. */
        public static class SonBean {
            private String id;
            private String uid;
            private String first_id;
            private String nickname1;
            private String nickname2;
            private String content;
            private int comment_is_good;
            private int good_num;

            public String getId() {
                return id;
            }

            public String getUid() {
                return uid;
            }

            public String getFirst_id() {
                return first_id;
            }

            public String getNickname1() {
                return nickname1;
            }

            public String getNickname2() {
                return nickname2;
            }

            public String getContent() {
                return content;
            }

            public int getComment_is_good() {
                return comment_is_good;
            }

            public int getGood_num() {
                return good_num;
            }
        }
    }
}
