// Stand-in for the Baidu OCR SDK (not served): the fields read off an ID card.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    Word name;
    Word gender;
    Word ethnic;
    Word birthday;
    Word address;
    Word idNumber;
    Word issueAuthority;
    Word signDate;
    Word expiryDate;

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getEthnic() {
        return ethnic;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getAddress() {
        return address;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public Word getSignDate() {
        return signDate;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    @Override
    public String toString() {
        return "IDCardResult{name=" + name + ", idNumber=" + idNumber + ", issueAuthority=" + issueAuthority + "}";
    }
}
