package com.example.administrator.hlq.bean;

import com.example.administrator.hlq.utils.recyclerview.ItemModel;

/**
 * The job tab's employer card: the selected company, or the "find a job" state.
 */
public class MyWorkItemModel implements ItemModel {
    private boolean hasWork;
    private String img;
    private String companyName;
    private String companyAddress;
    private String companyTel;
    private String companyId;

    @Override
    public int getViewType() {
        return MY_WORK;
    }

    public boolean isHasWork() {
        return hasWork;
    }

    public void setHasWork(boolean hasWork) {
        this.hasWork = hasWork;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
