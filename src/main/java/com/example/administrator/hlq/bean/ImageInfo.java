package com.example.administrator.hlq.bean;

/**
 * One picture of a grid: where it is loaded from.
 */
public class ImageInfo {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
