package com.example.administrator.hlq.bean;

/**
 * Answer of work/get_recommend_money: the reward for recommending a job.
 */
public class GetRecommendMoneyBean extends ApiResponse<GetRecommendMoneyBean.Data> {

    public static class Data {
        private String money;

        public String getMoney() {
            return money;
        }
    }
}
