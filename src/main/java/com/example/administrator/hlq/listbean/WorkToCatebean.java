package com.example.administrator.hlq.listbean;

/** A work under a category (fid is the category's id), shown as a tag of the work picker. */
public class WorkToCatebean {
    private String work;
    private String id;
    private String fid;

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
