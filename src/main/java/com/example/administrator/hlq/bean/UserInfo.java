/*
 * Serializable user record whose fields are set and read through plain accessors, with nested
 * QuanBi and Work types for its structured parts. Unlike UserBean, it is not a singleton. It keeps
 * numeric codes such as sex and the ID-card status as ints and offers no label mapping. Int and
 * long fields default to 0 and object fields to null until a setter runs.
 */
package com.example.administrator.hlq.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo implements Serializable {
    /**
     * Int here, whereas UserBean keeps its id as a string.
     */
    private int id;
    // 父类id
    private int parentid;
    private int top_uid;
    // 手机号
    private String phone;
    // 上级邀请码
    private String lcode;
    // 昵称
    private String nickname;
    // 真实姓名
    private String real_name;
    // 头像
    private String headimg;
    // 性别:1男2女
    private int sex;
    // 自主定价,价格
    private int price;
    // 福币余额
    private int money;
    // 转游爱豆 余额
    private int qcoinBalance;
    // 充游爱豆余额
    private int changeBalance;
    // 工资余额
    private int wageBalance;
    // 二维码地址
    private String qrcode;
    /**
     * Stored alongside the separate province, city and area fields; nothing here keeps them
     * consistent.
     */
    private String cityinfo;
    // 是否设置支付密码 0未设置,1已设置
    private int paypass;
    /**
     * Kept apart from paypass; no code in this class derives one from the other, so each needs its
     * own setter call.
     */
    private boolean hasPayPassword;
    private String province;// 省份
    private String city; //城市
    private String area; //地区
    private String token;
    /**
     * The status codes are held as a string, so a comparison must use "1", not the int 1.
     */
    private String status; //状态,0审核,1正常,2拉黑
    private String vnum; // 区域达人人数
    private String vip;
    /**
     * Uses the nested Work type below, not the JsonInfoBean one that UserBean uses.
     */
    private List<Work> work;  //工作类型以及简介
    /**
     * Stored as a long with no unit conversion here; 0 when unset.
     */
    private long createtime;
    private int zzstatus;
    /**
     * A long like createtime, set and read without conversion.
     */
    private long parentid_time;
    private int im_status; // 0已知晓1转正2已签协议

    private int age;
    private int read;
    private String tid;
    /**
     * Null until set; QuanBi carries no fields of its own.
     */
    private QuanBi quanbi;

    private int zc_price;
    private int zz;
    private int lz;
    private int all;

    /**
     * Raw code only; this class has no method that turns it into a label.
     */
    private int idcardStatus;
    private int rzstatus;

    /**
     * Accessors below only store and return fields, with no checks or defaults.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public int getTop_uid() {
        return top_uid;
    }

    public void setTop_uid(int top_uid) {
        this.top_uid = top_uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLcode() {
        return lcode;
    }

    public void setLcode(String lcode) {
        this.lcode = lcode;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    /**
     * Returns the raw int; per the field note, 1 is male and 2 is female, and 0 means it was never
     * set.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getQcoinBalance() {
        return qcoinBalance;
    }

    public void setQcoinBalance(int qcoinBalance) {
        this.qcoinBalance = qcoinBalance;
    }

    public int getChangeBalance() {
        return changeBalance;
    }

    public void setChangeBalance(int changeBalance) {
        this.changeBalance = changeBalance;
    }

    public int getWageBalance() {
        return wageBalance;
    }

    public void setWageBalance(int wageBalance) {
        this.wageBalance = wageBalance;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getCityinfo() {
        return cityinfo;
    }

    public void setCityinfo(String cityinfo) {
        this.cityinfo = cityinfo;
    }

    /**
     * Returns the int flag described at its field; isHasPayPassword reads the separate boolean.
     */
    public int getPaypass() {
        return paypass;
    }

    public void setPaypass(int paypass) {
        this.paypass = paypass;
    }

    /**
     * Reads the boolean field only and does not consult paypass.
     */
    public boolean isHasPayPassword() {
        return hasPayPassword;
    }

    public void setHasPayPassword(boolean hasPayPassword) {
        this.hasPayPassword = hasPayPassword;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVnum() {
        return vnum;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this record.
     */
    public List<Work> getWork() {
        return work;
    }

    public void setWork(List<Work> work) {
        this.work = work;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getZzstatus() {
        return zzstatus;
    }

    public void setZzstatus(int zzstatus) {
        this.zzstatus = zzstatus;
    }

    public long getParentid_time() {
        return parentid_time;
    }

    public void setParentid_time(long parentid_time) {
        this.parentid_time = parentid_time;
    }

    public int getIm_status() {
        return im_status;
    }

    public void setIm_status(int im_status) {
        this.im_status = im_status;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }


    public int getZc_price() {
        return zc_price;
    }

    public void setZc_price(int zc_price) {
        this.zc_price = zc_price;
    }

    public int getZz() {
        return zz;
    }

    public void setZz(int zz) {
        this.zz = zz;
    }

    public int getLz() {
        return lz;
    }

    public void setLz(int lz) {
        this.lz = lz;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    /**
     * Returns the stored QuanBi object, or null if it was never set.
     */
    public QuanBi getQuanbi() {
        return quanbi;
    }

    /**
     * Keeps the given object by reference.
     */
    public void setQuanbi(QuanBi quanbi) {
        this.quanbi = quanbi;
    }

    public int getIdcardStatus() {
        return idcardStatus;
    }

    public void setIdcardStatus(int idcardStatus) {
        this.idcardStatus = idcardStatus;
    }

    /**
     * Separate from idcardStatus; nothing here links the two codes.
     */
    public int getRzstatus() {
        return rzstatus;
    }

    public void setRzstatus(int rzstatus) {
        this.rzstatus = rzstatus;
    }

    /**
     * Declares no fields of its own; it only scopes the nested Yesterday and Today types, each a
     * separate gx and yq pair.
     */
    public static class QuanBi implements Serializable {
        /**
         * Same shape as Today; the two share no code, so a change to one must be copied to the
         * other.
         */
        public static class Yesterday implements Serializable{
            private int gx;//值
            private int yq;//数量

            /**
             * gx and yq are ints, so absent values read as 0.
             */
            public int getGx() {
                return gx;
            }

            public void setGx(int gx) {
                this.gx = gx;
            }

            public int getYq() {
                return yq;
            }

            public void setYq(int yq) {
                this.yq = yq;
            }
        }

        public static class Today implements Serializable{
            private int gx;//值
            private int yq;//数量

            public int getGx() {
                return gx;
            }

            public void setGx(int gx) {
                this.gx = gx;
            }

            public int getYq() {
                return yq;
            }

            public void setYq(int yq) {
                this.yq = yq;
            }
        }
    }

    /**
     * Pairs a work type id with its name; it is Serializable so that a UserInfo holding a list of
     * them can be serialized with it.
     */
    public static class Work implements Serializable {
        private int id; // 工作类型id
        private String name; // 工作类型名称

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
