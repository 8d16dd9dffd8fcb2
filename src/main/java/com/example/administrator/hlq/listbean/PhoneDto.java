package com.example.administrator.hlq.listbean;

/**
 * A phone contact: name and number.
 */
public class PhoneDto {
    private String name;
    private String telPhone;
}
