package com.example.administrator.hlq.HuaTi.beanht;

import com.example.administrator.hlq.bean.ApiResponse;

/** Huati/info: one topic's header and whether I collected it. */
public class HuaTiInfoBean extends ApiResponse<HuaTiInfoBean.DataBean> {

    public static class DataBean {
        private String id;
        private String imgsrc;
        private String title;
        private String desc;
        private int discussnum;
        private boolean is_like;

        public String getId() {
            return id;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getDiscussnum() {
            return discussnum;
        }

        public boolean isIs_like() {
            return is_like;
        }
    }
}
