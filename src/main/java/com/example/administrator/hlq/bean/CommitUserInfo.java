package com.example.administrator.hlq.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The identity and profile fields that MyEditActivity sends to user/supply; unset fields are left
 * out.
 */
public class CommitUserInfo {
    private final Map<String, String> map = new LinkedHashMap<>();

    private void put(String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    public void setHeadImg(String headImg) {
        put("headimg", headImg);
    }

    public void setWork(String work) {
        put("work", work);
    }

    public void setRealName(String realName) {
        put("real_name", realName);
    }

    public void setGender(int gender) {
        put("sex", String.valueOf(gender));
    }

    public void setNation(String nation) {
        put("nation", nation);
    }

    public void setBirthday(String birthday) {
        put("birthday", birthday);
    }

    public void setAddress(String address) {
        put("address", address);
    }

    public void setIdcardNo(String idcardNo) {
        put("idcard", idcardNo);
    }

    public void setIdcardFrontImg(String img) {
        put("idcard_img1", img);
    }

    public void setIdcardBackImg(String img) {
        put("idcard_img2", img);
    }

    public void setIssuingAuthority(String authority) {
        put("issuing_authority", authority);
    }

    public void setIssuingDate(String date) {
        put("issuing_date", date);
    }

    public void setExpiryDate(String date) {
        put("expiry_date", date);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(map);
    }
}
