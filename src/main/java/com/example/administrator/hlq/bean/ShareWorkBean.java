package com.example.administrator.hlq.bean;

/**
 * Answer of Work/share_content: the title and text for sharing a job.
 */
public class ShareWorkBean {
    private Data data;

    public Data getData() {
        return data;
    }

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
