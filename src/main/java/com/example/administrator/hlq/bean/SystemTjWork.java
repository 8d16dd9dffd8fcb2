package com.example.administrator.hlq.bean;

import com.example.administrator.hlq.utils.recyclerview.ItemModel;

import java.util.List;

/**
 * Answer of work/recommend_system: jobs the system picked for the user, with a finder's reward.
 */
public class SystemTjWork {
    private String code;
    private String msg;
    private List<Data> data;

    public String getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data implements ItemModel {
        private String id;
        private String name;
        private String wcname;
        private String logimg;
        private int type;
        private String price;
        private String starttime;
        private String endtime;
        private int reward_amount;
        private List<String> welfare;

        @Override
        public int getViewType() {
            return SYSTEM;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWcname() {
            return wcname;
        }

        public String getLogimg() {
            return logimg;
        }

        public int getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getReward_amount() {
            return reward_amount;
        }

        public List<String> getWelfare() {
            return welfare;
        }
    }
}
