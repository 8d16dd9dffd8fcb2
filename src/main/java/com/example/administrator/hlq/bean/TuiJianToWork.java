package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/recommend_list: jobs friends recommended to me, with the friend.
 */
public class TuiJianToWork {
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
        private String nickname;
        private String headimg;
        private String type;
        private String createtime;
        private String starttime;
        private String endtime;
        private String name;
        private String wcname;
        private String price;
        private List<String> welfare;
        private String logimg;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getType() {
            return type;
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

        public String getName() {
            return name;
        }

        public String getWcname() {
            return wcname;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public String getLogimg() {
            return logimg;
        }
    }
}
