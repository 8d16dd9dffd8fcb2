package com.example.administrator.hlq.view.job;

/**
 * One row of the job list's pickers: a name (city, type or pay) and its id.
 */
public class JaveBean {
    private String city;
    private String id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
