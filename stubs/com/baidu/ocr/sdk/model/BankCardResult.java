// Stand-in for Baidu OCR (not served): the fields read off a bank card.
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class BankCardResult {
    private final Map<String, String> fields;

    BankCardResult(Map<String, String> fields) {
        this.fields = fields;
    }

    public String getBankCardNumber() {
        return fields.get("bankCardNumber");
    }

    public String getBankName() {
        return fields.get("bankName");
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
