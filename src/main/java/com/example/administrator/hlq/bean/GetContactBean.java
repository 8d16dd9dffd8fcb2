package com.example.administrator.hlq.bean;

/**
 * Answer of info/customer: customer service's phone number.
 */
public class GetContactBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
