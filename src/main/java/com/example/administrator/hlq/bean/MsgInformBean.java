package com.example.administrator.hlq.bean;

/**
 * A notification list answer; MsgInformAdapter shows its rows (Data.Lists).
 */
public class MsgInformBean extends ApiResponse<MsgInformBean.Data> {

    public static class Data {

        public static class Lists {
            private String createtime;
            private String msg;

            public String getCreatetime() {
                return createtime;
            }

            public String getMsg() {
                return msg;
            }
        }
    }
}
