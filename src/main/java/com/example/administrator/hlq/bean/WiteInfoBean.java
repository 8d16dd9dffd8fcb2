package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of info/info_with_check: another user's profile as the viewer sees it.
 */
public class WiteInfoBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String phone;
        private String cityinfo;
        private int is_friend;
        private String show_phone;
        private List<History> history;
        private String rzstatus;
        private String vip;
        private String all;
        private String zz;
        private String lz;
        private int zzstatus;
        private List<Work> work;
        private List<Zaizhi> zaizhi;
        private String haoping;
        private String nickname;
        private String headimg;
        private List<String> shanchang;

        public String getPhone() {
            return phone;
        }

        public String getCityinfo() {
            return cityinfo;
        }

        public int getIs_friend() {
            return is_friend;
        }

        public String getShow_phone() {
            return show_phone;
        }

        public List<History> getHistory() {
            return history;
        }

        public String getRzstatus() {
            return rzstatus;
        }

        public String getVip() {
            return vip;
        }

        public String getAll() {
            return all;
        }

        public String getZz() {
            return zz;
        }

        public String getLz() {
            return lz;
        }

        public int getZzstatus() {
            return zzstatus;
        }

        public List<Work> getWork() {
            return work;
        }

        public List<Zaizhi> getZaizhi() {
            return zaizhi;
        }

        public String getHaoping() {
            return haoping;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public List<String> getShanchang() {
            return shanchang;
        }

        public static class Work {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class Zaizhi {
            private String work_name;
            private String company_name;

            public String getWork_name() {
                return work_name;
            }

            public String getCompany_name() {
                return company_name;
            }
        }

        public static class History {
            private String cname;
            private String wname;
            private String logimg;
            private String addtime;
            private String endtime;

            public String getCname() {
                return cname;
            }

            public String getWname() {
                return wname;
            }

            public String getLogimg() {
                return logimg;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }
}
