package com.example.administrator.hlq.bean;

import java.util.List;

/**
 * Answer of work/gyl: the five-month chart (oldest first), totals, the latest earners and the
 * detail rows of the user's circle contribution (style 1) or find-workmate rewards (style 2).
 */
public class GYQGxBean extends ApiResponse<GYQGxBean.Data> {

    public static class Data {
        private List<Double> pictrue;
        private String all_price;
        private String yy_all_price;
        private String yy_all_rmb;
        private List<Banner> banner;
        private List<Mx> mx;

        public List<Double> getPictrue() {
            return pictrue;
        }

        public String getAll_price() {
            return all_price;
        }

        public String getYy_all_price() {
            return yy_all_price;
        }

        public String getYy_all_rmb() {
            return yy_all_rmb;
        }

        public List<Banner> getBanner() {
            return banner;
        }

        public List<Mx> getMx() {
            return mx;
        }

        public static class Banner {
            private String pirce;
            private String headimg;
            private String nickname;

            public String getPirce() {
                return pirce;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class Mx {
            private String detail;
            private String price;
            private String createtime;
            private String msg;

            public String getDetail() {
                return detail;
            }

            public String getPrice() {
                return price;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
