package com.example.administrator.hlq.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The identity and work details sent to user/supply from the profile editor; fields left unset
 * are not sent.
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

    public void setIdcardFrontImg(String idcardFrontImg) {
        put("idcard_front_img", idcardFrontImg);
    }

    public void setIdcardBackImg(String idcardBackImg) {
        put("idcard_back_img", idcardBackImg);
    }

    public void setIssuingAuthority(String issuingAuthority) {
        put("issuing_authority", issuingAuthority);
    }

    public void setIssuingDate(String issuingDate) {
        put("issuing_date", issuingDate);
    }

    public void setExpiryDate(String expiryDate) {
        put("expiry_date", expiryDate);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(map);
    }
}
