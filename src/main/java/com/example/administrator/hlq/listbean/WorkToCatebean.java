package com.example.administrator.hlq.listbean;

/**
 * One job type of a category in the work picker.
 */
public class WorkToCatebean {
    private String id;
    private String work;
    private String fid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }
}
