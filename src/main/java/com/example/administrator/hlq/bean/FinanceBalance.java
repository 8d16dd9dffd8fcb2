package com.example.administrator.hlq.bean;

/**
 * Answer of finance/balance: money is the cash balance in yuan, price the coins.
 */
public class FinanceBalance {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String money;
        private String price;

        public String getMoney() {
            return money;
        }

        public String getPrice() {
            return price;
        }
    }
}
