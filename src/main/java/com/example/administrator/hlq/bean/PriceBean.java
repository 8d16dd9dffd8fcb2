package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of finance/price_rank: the wealth ranking, richest first.
 */
public class PriceBean {
    private int code;
    private String msg;
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String nickname;
        private String headimg;
        private String price;
        private String friend_num;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPrice() {
            return price;
        }

        public String getFriend_num() {
            return friend_num;
        }
    }
}
