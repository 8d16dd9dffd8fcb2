package com.example.administrator.hlq.bean;

/**
 * Answer of Info/rule: the earn-coin rules text, and per task (one..five) 1 while its "new" dot
 * shows, 2 once seen.
 */
public class ActiveRuleBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;
        private int one;
        private int two;
        private int three;
        private int four;
        private int five;

        public String getContent() {
            return content;
        }

        public int getOne() {
            return one;
        }

        public int getTwo() {
            return two;
        }

        public int getThree() {
            return three;
        }

        public int getFour() {
            return four;
        }

        public int getFive() {
            return five;
        }
    }
}
