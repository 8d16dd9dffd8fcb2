package com.example.administrator.hlq.listbean;

import java.util.Objects;

/**
 * One row of the leave type list: an icon resource and the type's name. Rows with the same name
 * are equal, so the screen lists each type once.
 */
public class LeaveTypeBean {
    private int tvtype;
    private String tvleave;

    public int getTvtype() {
        return tvtype;
    }

    public void setTvtype(int tvtype) {
        this.tvtype = tvtype;
    }

    public String getTvleave() {
        return tvleave;
    }

    public void setTvleave(String tvleave) {
        this.tvleave = tvleave;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LeaveTypeBean && Objects.equals(tvleave, ((LeaveTypeBean) o).tvleave);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(tvleave);
    }
}
