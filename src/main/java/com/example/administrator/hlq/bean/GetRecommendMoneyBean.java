package com.example.administrator.hlq.bean;

/**
 * Answer of work/get_recommend_money: the coins a recommendation costs.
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
