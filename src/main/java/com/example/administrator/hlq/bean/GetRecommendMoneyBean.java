package com.example.administrator.hlq.bean;

/**
 * Answer of work/get_recommend_money: the coins earned by recommending a job.
 */
public class GetRecommendMoneyBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
