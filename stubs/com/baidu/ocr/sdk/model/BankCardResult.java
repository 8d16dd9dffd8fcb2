// Stand-in for the Baidu OCR SDK (not served): the fields read off a bank card.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    public enum BankCardType {
        Unknown, Debit, Credit
    }

    private String bankCardNumber;
    private String bankName;
    private BankCardType bankCardType = BankCardType.Unknown;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    void set(String key, String value) {
        if ("bankCardNumber".equals(key)) {
            bankCardNumber = value;
        } else if ("bankName".equals(key)) {
            bankName = value;
        } else if ("bankCardType".equals(key)) {
            bankCardType = BankCardType.valueOf(value);
        }
    }
}
