package com.example.administrator.hlq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/info and of the sign-in: the signed-in user's profile.
 */
public class JsonInfoBean {
    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public boolean isSuccessfull() {
        return String.valueOf(ApiResponse.CODE_SUCCESS).equals(code);
    }

    public static class Data {
        private String id;
        private String phone;
        private String token;
        private String nickname;
        private String headimg;
        private String sex;
        private String lcode;
        private String parentid;
        private String price;
        private String money;
        private String province;
        private String city;
        private String area;
        private String vip;
        private String vnum;
        private String status;
        private String qrcode;
        private String paypass;
        private int idcardStatus;
        private String rzstatus;
        private String all;
        private String zz;
        private String lz;
        private String zzstatus;
        private Quanbi quanbi;
        private Zaizhi zaizhi;
        private List<Work> work;
        private List<Lizhi> lizhi;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getLcode() {
            return lcode;
        }

        public String getParentid() {
            return parentid;
        }

        public String getPrice() {
            return price;
        }

        public String getPaypass() {
            return paypass;
        }

        public int getIdcardStatus() {
            return idcardStatus;
        }

        public String getRzstatus() {
            return rzstatus;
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

        public String getZzstatus() {
            return zzstatus;
        }

        public Quanbi getQuanbi() {
            return quanbi;
        }

        public Zaizhi getZaizhi() {
            return zaizhi;
        }

        public List<Work> getWork() {
            return work;
        }

        public String getIdcardStatusName() {
            return UserBean.idcardStatusName(idcardStatus);
        }

        /**
         * Copies the profile into the saved user; the token is kept when this answer has none.
         */
        public void toUserBean(UserBean bean) {
            bean.setId(id);
            bean.setPhone(phone);
            if (token != null && !token.isEmpty()) {
                bean.setToken(token);
            }
            bean.setNickname(nickname);
            bean.setHeadimg(headimg);
            bean.setSex(sex);
            bean.setLcode(lcode);
            bean.setParentid(parentid);
            bean.setPrice(price);
            bean.setMony(money);
            bean.setProvince(province);
            bean.setCity(city);
            bean.setArea(area);
            bean.setVip(vip);
            bean.setVnum(vnum);
            bean.setStatus(status);
            bean.setQecode(qrcode);
            bean.setIdcardStatus(idcardStatus);
            bean.setWork(work);
            bean.setLizhi(lizhi);
            bean.setZaizhi(zaizhi);
        }

        public static class Quanbi {
            private Count today;
            private Count yesterday;

            public Count getToday() {
                return today;
            }

            public Count getYesterday() {
                return yesterday;
            }
        }

        public static class Count {
            private String gx;
            private String yq;

            public String getGx() {
                return gx;
            }

            public String getYq() {
                return yq;
            }
        }

        public static class Work implements Serializable {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        public static class Lizhi implements Serializable {
            private String company_name;
            private String work_name;
        }

        public static class Zaizhi implements Serializable {
            private String company_name;
            private String work_name;

            public String getCompany_name() {
                return company_name;
            }
        }

        public static class History {
        }
    }
}
