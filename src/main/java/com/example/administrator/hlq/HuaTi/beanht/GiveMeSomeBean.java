package com.example.administrator.hlq.HuaTi.beanht;

import com.example.administrator.hlq.bean.ApiResponse;
import java.util.List;

/** Huati/my_zan: who liked my posts. */
public class GiveMeSomeBean extends ApiResponse<List<GiveMeSomeBean.DataBean>> {

    public static class DataBean {
        private String hlrid;
        private String headimg;
        private String nickname;
        private long createtime;
        private String title;
        private String content;
        private int have_pic;
        private List<String> picurl;

        public String getHlrid() {
            return hlrid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public long getCreatetime() {
            return createtime;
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
