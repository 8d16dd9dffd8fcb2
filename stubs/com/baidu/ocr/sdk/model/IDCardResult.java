// Stand-in for Baidu OCR's ID card result (not served): the fields read off one side of the card.
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult {
    private final String idCardSide;
    private final Map<String, String> fields;

    public IDCardResult(String idCardSide, Map<String, String> fields) {
        this.idCardSide = idCardSide;
        this.fields = fields;
    }

    private Word word(String key) {
        String v = fields.get(key);
        return v == null ? null : new Word(v);
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public Word getName() {
        return word("name");
    }

    public Word getGender() {
        return word("gender");
    }

    public Word getEthnic() {
        return word("ethnic");
    }

    public Word getBirthday() {
        return word("birthday");
    }

    public Word getAddress() {
        return word("address");
    }

    public Word getIdNumber() {
        return word("idNumber");
    }

    public Word getIssueAuthority() {
        return word("issueAuthority");
    }

    public Word getSignDate() {
        return word("signDate");
    }

    public Word getExpiryDate() {
        return word("expiryDate");
    }

    @Override
    public String toString() {
        return idCardSide + fields;
    }
}
