package com.example.administrator.hlq.bean;

/**
 * Answer of User/getprice: the face-to-face invitation QR code image.
 */
public class FaceToFaceBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String ewm;

        public String getEwm() {
            return ewm;
        }
    }
}
