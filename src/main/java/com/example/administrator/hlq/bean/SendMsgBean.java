package com.example.administrator.hlq.bean;

/** The coins an SMS invitation costs. */
public class SendMsgBean extends ApiResponse<SendMsgBean.Data> {

    public static class Data {
        private String qb;

        public String getQb() {
            return qb;
        }
    }
}
