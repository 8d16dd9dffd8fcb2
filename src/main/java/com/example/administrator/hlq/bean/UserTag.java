package com.example.administrator.hlq.bean;

/**
 * Answer of user/certification: whether the user is verified (rzstatus) and the id of the user
 * who referred them (parentid, "0" or empty when none).
 */
public class UserTag {
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String parentid;
        private String rzstatus;

        public String getParentid() {
            return parentid;
        }

        public String getRzstatus() {
            return rzstatus;
        }
    }
}
