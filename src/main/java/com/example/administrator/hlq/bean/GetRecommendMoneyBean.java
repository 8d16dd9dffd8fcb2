package com.example.administrator.hlq.bean;

/** Answer of work/get_recommend_money: the reward for recommending a job to a friend. */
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
