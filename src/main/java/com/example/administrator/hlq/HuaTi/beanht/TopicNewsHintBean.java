package com.example.administrator.hlq.HuaTi.beanht;

import com.example.administrator.hlq.bean.ApiResponse;

/** Huati/remind: counts of replies and likes for the topic-news badges. */
public class TopicNewsHintBean extends ApiResponse<TopicNewsHintBean.DataBean> {

    public static class DataBean {
        private int answer;
        private int zan;

        public int getAnswer() {
            return answer;
        }

        public int getZan() {
            return zan;
        }
    }
}
