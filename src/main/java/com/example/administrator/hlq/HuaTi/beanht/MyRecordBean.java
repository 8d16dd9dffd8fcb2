package com.example.administrator.hlq.HuaTi.beanht;

import com.example.administrator.hlq.bean.ApiResponse;
import java.util.List;

/** Huati/my_records: my posts. */
public class MyRecordBean extends ApiResponse<List<MyRecordBean.DataBean>> {

    public static class DataBean {
        private String id;
        private String headimg;
        private String nickname;
        private String content;
        private long createtime;
        private int readnum;
        private int comment;
        private int thumbs;
        private int status;
        private List<String> picurl;
        private boolean zan;

        public String getId() {
            return id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getReadnum() {
            return readnum;
        }

        public int getComment() {
            return comment;
        }

        public int getThumbs() {
            return thumbs;
        }

        public int getStatus() {
            return status;
        }

        public List<String> getPicurl() {
            return picurl;
        }

        public boolean isZan() {
            return zan;
        }
    }
}
