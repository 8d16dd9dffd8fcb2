package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/recommend_system: jobs the system recommends to me.
 */
public class SystemTjWork {
    private String code;
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private String wcname;
        private int type;
        private long starttime;
        private long endtime;
        private String price;
        private List<String> welfare;
        private int reward_amount;
        private String logimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWcname() {
            return wcname;
        }

        public int getType() {
            return type;
        }

        public long getStarttime() {
            return starttime;
        }

        public long getEndtime() {
            return endtime;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public int getReward_amount() {
            return reward_amount;
        }

        public String getLogimg() {
            return logimg;
        }
    }
}
