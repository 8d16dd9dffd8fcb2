package com.example.administrator.hlq.bean;

/**
 * Answer of finance/balance as the coin screens read it: price is the coin balance.
 */
public class MyFinanceBalance {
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
