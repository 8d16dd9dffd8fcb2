package com.example.administrator.hlq.utils;

/**
 * Holds the id of the friend a job is being recommended to, for the screens that follow.
 */
public class ATestUtil {
    private static final ATestUtil INSTANCE = new ATestUtil();
    private String user_id;

    public static ATestUtil getATestUtil() {
        return INSTANCE;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
