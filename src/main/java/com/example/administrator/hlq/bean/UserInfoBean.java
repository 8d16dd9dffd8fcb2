package com.example.administrator.hlq.bean;

/**
 * 群成员资料（FQQLActivity1 只声明而未填充）。
 */
public class UserInfoBean {
}
