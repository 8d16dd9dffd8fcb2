package com.example.administrator.hlq.bean;

import java.io.Serializable;

/**
 * A card just bound by EditBankCardInfoActivity, handed back to the card list as "bankData".
 */
public class BankInfo implements Serializable {
    private String bankName;
    private String bankCardImg;
    private int cardType;
    private String cardNo;
    private String mobilePhone;
    private String cardholder;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankCardImg(String bankCardImg) {
        this.bankCardImg = bankCardImg;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCardholder() {
        return cardholder;
    }

    public void setCardholder(String cardholder) {
        this.cardholder = cardholder;
    }
}
