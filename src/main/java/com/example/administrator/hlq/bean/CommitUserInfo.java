package com.example.administrator.hlq.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the identity check sends to user/supply: the head image, the chosen work and the ID card
 * as OCR read it, with the uploaded card pictures.
 */
public class CommitUserInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    private void put(String key, String value) {
        if (value != null) {
            values.put(key, value);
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

    /** 1 male, 2 female, 0 unknown. */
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
        put("idcardFrontImg", idcardFrontImg);
    }

    public void setIdcardBackImg(String idcardBackImg) {
        put("idcardBackImg", idcardBackImg);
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

    /** The request parameters: each value that was set. */
    public Map<String, String> toMap() {
        return new LinkedHashMap<>(values);
    }
}
