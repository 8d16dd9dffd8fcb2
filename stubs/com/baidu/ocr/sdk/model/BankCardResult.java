// Stand-in for Baidu OCR (not served): the fields read off a bank card.
package com.baidu.ocr.sdk.model;

import java.util.Map;

public class BankCardResult {
    public enum BankCardType {
        Unknown, Debit, Credit
    }

    private String bankCardNumber;
    private String bankName;
    private BankCardType bankCardType;

    BankCardResult(Map<String, String> fields) {
        bankCardNumber = fields.get("bankCardNumber");
        bankName = fields.get("bankName");
        bankCardType = "Credit".equals(fields.get("bankCardType")) ? BankCardType.Credit
                : "Debit".equals(fields.get("bankCardType")) ? BankCardType.Debit : BankCardType.Unknown;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }
}
