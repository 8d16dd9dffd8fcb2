package com.example.administrator.hlq.listbean;

/**
 * A work category group of the profile's work picker.
 */
public class WorkCatebean {
    private String id;
    private String work;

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
}
