/*
 * Holds a status code, a message and a list of banner entries, each carrying one picture address;
 * every getter hands back exactly what its setter stored.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 2: the home banner pictures.
 */
public class BannerBean {

    private String code;
    private String message;
    /**
     * getData returns this same list object rather than a copy, so changes made through it show in
     * the bean; it is null until setData runs.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * An entry whose bannerPicUrl was never set returns null from its getter.
     */
    public static class DataBean {

        private String bannerPicUrl;

        public String getBannerPicUrl() {
            return bannerPicUrl;
        }

        public void setBannerPicUrl(String bannerPicUrl) {
            this.bannerPicUrl = bannerPicUrl;
        }
    }
}
