package com.example.administrator.hlq.bean;

import java.util.List;

/** Answer of info/money: the pay units (per day, month, hour, piece), each with its pay ranges. */
public class MoneylistBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private List<Money> money;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<Money> getMoney() {
            return money;
        }

        public static class Money {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
