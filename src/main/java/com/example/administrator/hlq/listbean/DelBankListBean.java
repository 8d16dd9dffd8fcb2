package com.example.administrator.hlq.listbean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the unbind screen: the card's label, the button text and the card id; handed from
 * BankMsgList to DelBankList in the intent.
 */
public class DelBankListBean implements Parcelable {
    private String name;
    private String del;
    private String bankid;

    public DelBankListBean() {
    }

    private DelBankListBean(Parcel in) {
        name = in.readString();
        del = in.readString();
        bankid = in.readString();
    }

    public static final Creator<DelBankListBean> CREATOR = new Creator<DelBankListBean>() {
        @Override
        public DelBankListBean createFromParcel(Parcel in) {
            return new DelBankListBean(in);
        }

        @Override
        public DelBankListBean[] newArray(int size) {
            return new DelBankListBean[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getBankid() {
        return bankid;
    }

    public void setBankid(String bankid) {
        this.bankid = bankid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(del);
        dest.writeString(bankid);
    }
}
