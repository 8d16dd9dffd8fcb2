package com.example.administrator.hlq.listbean;

/** A work category shown as a group header of the work picker. */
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
