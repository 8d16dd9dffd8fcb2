package com.example.administrator.hlq.listbean;

/**
 * One bound bank card as bank/lists answers it.
 */
public class BankListBean {
    private String cardId;
    private String bankName;
    private String name;
    private String cardNo;
    private String cardTypeName;

    public String getCardId() {
        return cardId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }
}
