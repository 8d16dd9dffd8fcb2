package com.example.administrator.hlq.view.job;

/**
 * One row of the filter and picker lists: a name shown in list_item (city, area or job type) and
 * the server id it stands for.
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
