package com.example.administrator.hlq.bean;

/**
 * Answer of user/get_share_info: the title and text for sharing the app, and the num and price
 * shown on the invite screen.
 */
public class ShareBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String share_title;
        private String share_content;
        private String num;
        private String price;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }
    }
}
