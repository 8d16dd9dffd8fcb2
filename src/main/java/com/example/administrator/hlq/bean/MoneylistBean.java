package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of info/money: the pay units, each with its pay ranges.
 */
public class MoneylistBean extends ApiResponse<List<MoneylistBean.Data>> {

    public static class Data {
        private List<Money> money;
        private String name;
        private String id;

        public List<Money> getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public static class Money {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
