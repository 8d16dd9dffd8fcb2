package com.example.administrator.hlq.listbean;

/**
 * A row of a people list: the user and up to three of their work types.
 */
public class TjrWorkListBean {
    private String id;
    private String name;
    private String imgUrl;
    private String tvs;
    private String tvb;
    private String tvq;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTvs() {
        return tvs;
    }

    public void setTvs(String tvs) {
        this.tvs = tvs;
    }

    public String getTvb() {
        return tvb;
    }

    public void setTvb(String tvb) {
        this.tvb = tvb;
    }

    public String getTvq() {
        return tvq;
    }

    public void setTvq(String tvq) {
        this.tvq = tvq;
    }
}
