// Stand-in for Baidu OCR's bank card result (not served): number, bank and kind of card read.
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    public enum BankCardType {Unknown, Debit, Credit}

    private String bankCardNumber;
    private String bankName;
    private BankCardType bankCardType;

    public BankCardResult(String bankCardNumber, String bankName, BankCardType bankCardType) {
        this.bankCardNumber = bankCardNumber;
        this.bankName = bankName;
        this.bankCardType = bankCardType;
    }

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
}
