package com.example.administrator.hlq.bean;

/**
 * Answer of Work/check_message: the coins an SMS invitation costs.
 */
public class SendMsgBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String qb;

        public String getQb() {
            return qb;
        }
    }
}
