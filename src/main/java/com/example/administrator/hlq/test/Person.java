package com.example.administrator.hlq.test;

import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.ContextHelper;
import com.example.administrator.hlq.utils.SavaGetData;

/**
 * The signed-in user's id and token, as saved on this device.
 */
public class Person {
    private final UserBean user = (UserBean) SavaGetData.getBeanFromSp(ContextHelper.getContext(), "user", "userBean");

    public String getId() {
        return user == null ? "" : user.getId();
    }

    public String getToken() {
        return user == null ? "" : user.getToken();
    }
}
