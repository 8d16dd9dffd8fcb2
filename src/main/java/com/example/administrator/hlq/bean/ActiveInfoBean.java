package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of active/detail: a promotion, its job, its sharers and the user's order.
 */
public class ActiveInfoBean {
    private int code;
    private String msg;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String name;
        private String content;
        private String numnan;
        private String logimg;
        private String type;
        private String share_count;
        private String work_id;
        private String work_type_name;
        private String price;
        private String work_address;
        private String join;
        private String member;
        private String surplus;
        private String endtime;
        private HaveOrder have_order;
        private List<HaveShare> have_share;
        private List<String> imgsrc;
        private List<Banner> banner;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getNumnan() {
            return numnan;
        }

        public String getLogimg() {
            return logimg;
        }

        public String getType() {
            return type;
        }

        public String getShare_count() {
            return share_count;
        }

        public String getWork_id() {
            return work_id;
        }

        public String getWork_type_name() {
            return work_type_name;
        }

        public String getPrice() {
            return price;
        }

        public String getWork_address() {
            return work_address;
        }

        public String getJoin() {
            return join;
        }

        public String getMember() {
            return member;
        }

        public String getSurplus() {
            return surplus;
        }

        public String getEndtime() {
            return endtime;
        }

        public HaveOrder getHave_order() {
            return have_order;
        }

        public List<HaveShare> getHave_share() {
            return have_share;
        }

        public List<String> getImgsrc() {
            return imgsrc;
        }

        public List<Banner> getBanner() {
            return banner;
        }

        /** The user's prize order for this promotion. */
        public static class HaveOrder {
            private String status;
            private String createtime;
            private String send_time;
            private String finish_time;
            private String express_platform;
            private String express_num;

            public String getStatus() {
                return status;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getSend_time() {
                return send_time;
            }

            public String getFinish_time() {
                return finish_time;
            }

            public String getExpress_platform() {
                return express_platform;
            }

            public String getExpress_num() {
                return express_num;
            }
        }

        /** A friend who has shared the promotion. */
        public static class HaveShare {
            private String headimg;

            public String getHeadimg() {
                return headimg;
            }
        }

        /** A user who won the prize, for the scrolling notices. */
        public static class Banner {
            private String nickname;
            private String headimg;
            private String something;

            public String getNickname() {
                return nickname;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getSomething() {
                return something;
            }
        }
    }
}
