package com.example.administrator.hlq.bean;

/**
 * A picture shown in a grid, by its address.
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
