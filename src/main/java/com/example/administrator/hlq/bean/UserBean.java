/*
 * Process-wide user profile held as a lazily created singleton, filled through setters and read
 * through getters. Fields are stored as given, mostly as strings, with no validation or copying.
 * Two derived getters turn codes into display labels: getGender works from the sex string, and
 * getIdcardStatusName works from the ID-card status int through a static helper.
 */
package com.example.administrator.hlq.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户基本信息
 */
public class UserBean implements Serializable
{

    /**
     * Created by getUserBean on its first call; nothing in this class resets it.
     */
    private static volatile UserBean userBean; // 静态的单例管理对象

    /**
     * Private so that instances come from getUserBean; deserialization still produces a separate
     * object.
     */
    private UserBean(){

    }

    /**
     * Checks and creates inside the class lock, so concurrent first calls share one instance;
     * every call takes the lock.
     */
    public static UserBean getUserBean() {
        synchronized (UserBean.class){
            if(userBean==null){
                userBean = new UserBean();
            }
        }
        return userBean;
    }

    private String id;//用户id
    private String vip;
    private String vnum;   // 区域达人数量
    private String toyq; // 今日邀请人数
    private String yeyq; // 昨日邀请人数
    private String togx; // 今日贡献人数
    private String yegx; //昨日贡献人数
    private String sex; //性别
    private String city; //所在城市
    private String area; //所在地区
    private String headimg;
    private String nickname;
    private String mony;
    private String qecode;
    private String status;
    private String parentid; //上级领导id
    private String price;
    private String phone;
    private String lcode;
    private String token;
    private String idcardFrontImg;
    private String idcardBackImg;
    /**
     * Starts at 0, which idcardStatusName reports as uncertified.
     */
    private int idcardStatus;
    private String idcardNo;
    private String province;
    private String idcard;
    private String idcard_img1;
    private String idcard_img2;
    private String idcard_img3;
    /**
     * Nested JsonInfoBean types; each is null until its setter runs.
     */
    private List<JsonInfoBean.Data.Work> work;
    private List<JsonInfoBean.Data.Lizhi> lizhi;
    private JsonInfoBean.Data.Zaizhi zaizhi;

    /**
     * Getters and setters below store and return fields as they are, without checks.
     */
    public String getTogx() {
        return togx;
    }

    public void setTogx(String togx) {
        this.togx = togx;
    }

    public String getToyq() {
        return toyq;
    }

    public void setToyq(String toyq) {
        this.toyq = toyq;
    }

    public String getYegx() {
        return yegx;
    }

    public void setYegx(String yegx) {
        this.yegx = yegx;
    }

    public String getYeyq() {
        return yeyq;
    }

    public void setYeyq(String yeyq) {
        this.yeyq = yeyq;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQecode() {
        return qecode;
    }

    public void setQecode(String qecode) {
        this.qecode = qecode;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getVnum() {
        return vnum;
    }

    public void setVnum(String vnum) {
        this.vnum = vnum;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMony() {
        return mony;
    }

    public void setMony(String mony) {
        this.mony = mony;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLcode() {
        return lcode;
    }

    public void setLcode(String lcode) {
        this.lcode = lcode;
    }

    /**
     * A third ID-card image field, separate from idcardFrontImg and idcardBackImg; no code here
     * links the two sets.
     */
    public String getIdcard_img3() {
        return idcard_img3;
    }

    public void setIdcard_img3(String idcard_img3) {
        this.idcard_img3 = idcard_img3;
    }

    public String getIdcard_img2() {
        return idcard_img2;
    }

    public void setIdcard_img2(String idcard_img2) {
        this.idcard_img2 = idcard_img2;
    }

    public String getIdcard_img1() {
        return idcard_img1;
    }

    public void setIdcard_img1(String idcard_img1) {
        this.idcard_img1 = idcard_img1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Raw status code; getIdcardStatusName gives its label.
     */
    public int getIdcardStatus() {
        return idcardStatus;
    }

    public void setIdcardStatus(int idcardStatus) {
        this.idcardStatus = idcardStatus;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getIdcardBackImg() {
        return idcardBackImg;
    }

    public void setIdcardBackImg(String idcardBackImg) {
        this.idcardBackImg = idcardBackImg;
    }

    public String getIdcardFrontImg() {
        return idcardFrontImg;
    }

    public void setIdcardFrontImg(String idcardFrontImg) {
        this.idcardFrontImg = idcardFrontImg;
    }

    public JsonInfoBean.Data.Zaizhi getZaizhi() {
        return zaizhi;
    }

    public void setZaizhi(JsonInfoBean.Data.Zaizhi zaizhi) {
        this.zaizhi = zaizhi;
    }

    public List<JsonInfoBean.Data.Work> getWork() {
        return work;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through getWork.
     */
    public void setWork(List<JsonInfoBean.Data.Work> work) {
        this.work = work;
    }

    public List<JsonInfoBean.Data.Lizhi> getLizhi() {
        return lizhi;
    }

    public void setLizhi(List<JsonInfoBean.Data.Lizhi> lizhi) {
        this.lizhi = lizhi;
    }

    /**
     * Null is checked first because switching on a null String throws NullPointerException. "1"
     * maps to the male label and "2" to the female label; anything else, such as "0" or "", maps
     * to the private label.
     */
    public String getGender()
    {
        if (sex == null) {
            return "保密";
        }
        switch (sex) {
            case "1":
                return "男";

            case "2":
                return "女";

            // Covers every code not listed above, so this method never returns null.
            default:
                return "保密";
        }
    }

    /**
     * Delegates to idcardStatusName with the stored int; for example, status 3 yields the
     * in-progress label.
     */
    public String getIdcardStatusName() {
        return idcardStatusName(idcardStatus);
    }

    /**
     * Static and package-private, so it can map a status without an instance. Codes 1 to 4 each
     * have a label; 0, negatives and values above 4 fall to the uncertified label.
     */
    static String idcardStatusName(int idcardStatus) {
        switch (idcardStatus) {
            case 1:
                return "认证通过";

            case 2:
                return "认证失败";

            case 3:
                return "认证中";

            case 4:
                return "证过期身份";

            default:
                return "未认证";
        }
    }


}
