package com.example.administrator.hlq.bean;

/**
 * Answer of finance/balance: the user's coin balance.
 */
public class MyFinanceBalance {
    private int code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String price;

        public String getPrice() {
            return price;
        }
    }
}
