package com.example.administrator.hlq.HuaTi.beanht;

import com.example.administrator.hlq.bean.ApiResponse;
import java.util.List;

/** Huati/replies: comments that answer me. */
public class ReplyMeToBean extends ApiResponse<List<ReplyMeToBean.DataBean>> {

    public static class DataBean {
        private String hlrid;
        private String uid;
        private String first_id;
        private String headimg1;
        private String nickname1;
        private long createtime;
        private String hlrmcontent;
        private String title;
        private String content;
        private int have_pic;
        private List<String> picurl;

        public String getHlrid() {
            return hlrid;
        }

        public String getUid() {
            return uid;
        }

        public String getFirst_id() {
            return first_id;
        }

        public String getHeadimg1() {
            return headimg1;
        }

        public String getNickname1() {
            return nickname1;
        }

        public long getCreatetime() {
            return createtime;
        }

        public String getHlrmcontent() {
            return hlrmcontent;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getHave_pic() {
            return have_pic;
        }

        public List<String> getPicurl() {
            return picurl;
        }
    }
}
