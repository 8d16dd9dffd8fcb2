// Stand-in for Baidu OCR (not served): the fields read off either side of an ID card.
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class IDCardResult {
    private final Map<String, String> fields;

    public IDCardResult(Map<String, String> fields) {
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
        return word("id_number");
    }

    public Word getIssueAuthority() {
        return word("issue_authority");
    }

    public Word getSignDate() {
        return word("sign_date");
    }

    public Word getExpiryDate() {
        return word("expiry_date");
    }
}
