package com.example.administrator.hlq.bean;

/**
 * Work/check_message 的应答：发送邀请短信所需的金币数 qb。
 */
public class SendMsgBean extends ApiResponse<SendMsgBean.Data> {
    public static class Data {
        private String qb;

        public String getQb() {
            return qb;
        }
    }
}
