package com.example.administrator.hlq.bean;

/**
 * Answer of info/withdraw: the withdrawal note, whose first number is the minimum amount.
 */
public class InfoWithdrawBean {
    private String data;

    public String getData() {
        return data;
    }
}
