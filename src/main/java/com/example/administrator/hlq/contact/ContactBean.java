package com.example.administrator.hlq.contact;

/**
 * A contact picked from the address book, by phone.
 */
public class ContactBean {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
