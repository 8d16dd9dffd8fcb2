package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of active/myrecord: the promotions I took part in, with their prize state
 * (status "1" short of the goal, "2" reached, "3" shipped).
 */
public class ActiveMyrecordBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        private String name;
        private List<String> imgsrc;
        private String status;
        private String surplus;
        private String activenum;
        private String express_platform;
        private String express_num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getImgsrc() {
            return imgsrc;
        }

        public String getStatus() {
            return status;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getActivenum() {
            return activenum;
        }

        public String getExpress_platform() {
            return express_platform;
        }

        public String getExpress_num() {
            return express_num;
        }
    }
}
