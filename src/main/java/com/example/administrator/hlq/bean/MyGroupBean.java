package com.example.administrator.hlq.bean;

/**
 * 我的群组：每一行为一个群。
 */
public class MyGroupBean {

    public static class Data {
        private String name;

        public String getName() {
            return name;
        }
    }
}
