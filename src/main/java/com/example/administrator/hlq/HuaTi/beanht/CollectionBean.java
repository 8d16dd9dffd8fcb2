package com.example.administrator.hlq.HuaTi.beanht;

import com.example.administrator.hlq.bean.ApiResponse;
import java.util.List;

/** Huati/getmyhouse: the topics I collected. */
public class CollectionBean extends ApiResponse<List<CollectionBean.DataBean>> {

    public static class DataBean {
        private String hlid;
        private String imgsrc;
        private String title;
        private String desc;
        private int discussnum;
        private int readnum;

        public String getHlid() {
            return hlid;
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

        public int getReadnum() {
            return readnum;
        }
    }
}
