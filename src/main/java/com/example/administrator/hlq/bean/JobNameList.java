package com.example.administrator.hlq.bean;

import com.example.administrator.hlq.utils.recyclerview.ItemModel;

import java.util.List;

/**
 * Answer of work/getlist: the companies the user works for.
 */
public class JobNameList extends ApiResponse<JobNameList.Data> {

    public static class Data {
        private List<Work> work;

        public List<Work> getWork() {
            return work;
        }

        public static class Work implements ItemModel {
            private String id;
            private String companyid;
            private String wcname;
            private String address;
            private String wcaddress;
            private String wcphone;
            private String logimg;
            private String latlng;

            @Override
            public int getViewType() {
                return COMPANY;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCompanyid() {
                return companyid;
            }

            public String getWcname() {
                return wcname;
            }

            public void setWcname(String wcname) {
                this.wcname = wcname;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getWcaddress() {
                return wcaddress;
            }

            public void setWcaddress(String wcaddress) {
                this.wcaddress = wcaddress;
            }

            public String getWcphone() {
                return wcphone;
            }

            public void setWcphone(String wcphone) {
                this.wcphone = wcphone;
            }

            public String getLogimg() {
                return logimg;
            }

            public String getLatlng() {
                return latlng;
            }
        }
    }
}
