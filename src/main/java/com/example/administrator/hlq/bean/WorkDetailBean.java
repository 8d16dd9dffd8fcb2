package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/get_workinfo: one job with its company and who has it.
 */
public class WorkDetailBean extends ApiResponse<WorkDetailBean.Data> {

    public static class Data {
        private String work_latlng;
        private String work_name;
        private String type;
        private String price;
        private String jobreq;
        private String work_address;
        private List<String> workimg;
        private List<String> welfare;
        private String member;
        private String content_conpany;
        private String logimg;
        private String starttime;
        private String endtime;
        private String surplus_sta;
        private String surplus;
        private String ruzhi_p;
        private String tuijian_p;
        private String manqin_p;
        private String mqrule;
        private String rzrule;
        private String qtrule;
        private String tjrule;
        private String content;
        private String baoming;
        private String company_name;
        private String company_address;
        private String cphone;
        private String shoucang;
        private List<User> user;
        private String work_id;

        public String getWork_latlng() {
            return work_latlng;
        }

        public String getWork_name() {
            return work_name;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getJobreq() {
            return jobreq;
        }

        public String getWork_address() {
            return work_address;
        }

        public List<String> getWorkimg() {
            return workimg;
        }

        public List<String> getWelfare() {
            return welfare;
        }

        public String getMember() {
            return member;
        }

        public String getContent_conpany() {
            return content_conpany;
        }

        public String getLogimg() {
            return logimg;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getSurplus_sta() {
            return surplus_sta;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getRuzhi_p() {
            return ruzhi_p;
        }

        public String getTuijian_p() {
            return tuijian_p;
        }

        public String getManqin_p() {
            return manqin_p;
        }

        public String getMqrule() {
            return mqrule;
        }

        public String getRzrule() {
            return rzrule;
        }

        public String getQtrule() {
            return qtrule;
        }

        public String getTjrule() {
            return tjrule;
        }

        public String getContent() {
            return content;
        }

        public String getBaoming() {
            return baoming;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getCphone() {
            return cphone;
        }

        public String getShoucang() {
            return shoucang;
        }

        public List<User> getUser() {
            return user;
        }

        public String getWork_id() {
            return work_id;
        }

        public static class User {
            private String tuijian;
            private String id;
            private String nickname;
            private String headimg;
            private String zzstatus;

            public String getTuijian() {
                return tuijian;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getZzstatus() {
                return zzstatus;
            }
        }
    }
}
