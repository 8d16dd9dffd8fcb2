package com.example.administrator.hlq.listbean;

/**
 * A work of a category group (fid is the group's id) in the profile's work picker.
 */
public class WorkToCatebean {
    private String id;
    private String fid;
    private String work;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
