package com.example.administrator.hlq.bean;

/**
 * Answer of info/exchange: how many coins make one yuan.
 */
public class ExchangeBean {
    private int code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String exchange;

        public String getExchange() {
            return exchange;
        }
    }
}
