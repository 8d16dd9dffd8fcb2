// Stand-in for Baidu OCR (not served): the fields read off an ID card (front or back).
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult {
    private final Map<String, String> fields;

    IDCardResult(Map<String, String> fields) {
        this.fields = fields;
    }

    private Word word(String key) {
        return fields.containsKey(key) ? new Word(fields.get(key)) : null;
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
        return fields.toString();
    }
}
