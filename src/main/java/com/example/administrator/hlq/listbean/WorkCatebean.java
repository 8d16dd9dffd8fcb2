package com.example.administrator.hlq.listbean;

/**
 * One category of the work picker with its job types.
 */
public class WorkCatebean {
    private String work;
    private String id;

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
}
