package com.example.administrator.hlq.bean;

/**
 * Answer of Work/share_content: what a job share shows.
 */
public class ShareWorkBean extends ApiResponse<ShareWorkBean.Data> {

    public static class Data {
        private String share_title;
        private String share_content;

        public String getShare_title() {
            return share_title;
        }

        public String getShare_content() {
            return share_content;
        }
    }
}
