package com.example.administrator.hlq.bean;

import com.example.administrator.hlq.utils.recyclerview.ItemModel;

import java.util.List;

/**
 * Answer of work/recommend_list: jobs that workmates recommended to the user. code is a string
 * here ("200" ok, "10" login expired).
 */
public class TuiJianToWork {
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
        private String nickname;
        private String headimg;
        private String logimg;
        private String type;
        private String price;
        private String createtime;
        private String starttime;
        private String endtime;
        private List<String> welfare;

        @Override
        public int getViewType() {
            return WORKMATE;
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

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getLogimg() {
            return logimg;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public List<String> getWelfare() {
            return welfare;
        }
    }
}
