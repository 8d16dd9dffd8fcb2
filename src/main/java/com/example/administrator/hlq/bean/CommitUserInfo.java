package com.example.administrator.hlq.bean;

import java.util.HashMap;
import java.util.Map;

/** The profile and ID-card fields sent to user/supply; fields never set are left out. */
public class CommitUserInfo {
    private String headImg;
    private String work;
    private String realName;
    private Integer gender;
    private String nation;
    private String birthday;
    private String address;
    private String idcardNo;
    private String idcardFrontImg;
    private String idcardBackImg;
    private String issuingAuthority;
    private String issuingDate;
    private String expiryDate;

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public void setIdcardFrontImg(String idcardFrontImg) {
        this.idcardFrontImg = idcardFrontImg;
    }

    public void setIdcardBackImg(String idcardBackImg) {
        this.idcardBackImg = idcardBackImg;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public void setIssuingDate(String issuingDate) {
        this.issuingDate = issuingDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        put(map, "headimg", headImg);
        put(map, "work", work);
        put(map, "real_name", realName);
        put(map, "sex", gender);
        put(map, "nation", nation);
        put(map, "birthday", birthday);
        put(map, "address", address);
        put(map, "idcard", idcardNo);
        put(map, "idcard_front", idcardFrontImg);
        put(map, "idcard_back", idcardBackImg);
        put(map, "issuing_authority", issuingAuthority);
        put(map, "issuing_date", issuingDate);
        put(map, "expiry_date", expiryDate);
        return map;
    }

    private static void put(Map<String, String> map, String key, Object value) {
        if (value != null) {
            map.put(key, value.toString());
        }
    }
}
