/*
 * Holds a reply of status code, message and one DataBean carrying a version number and a download
 * address. The class does no comparison itself; it only stores what the reply held. data stays
 * null until setData is called.
 */
package com.example.energyplan.bean;

/**
 * Reply of the update check.
 */
public class UpdataBean {

    private String code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * androidVersion is compared with the installed versionCode; androidUrl is the download link.
     */
    public static class DataBean {

        /**
         * This is a primitive int, so a reply that lacks the field reads as 0 instead of null.
         */
        private int androidVersion;
        private String androidUrl;

        public int getAndroidVersion() {
            return androidVersion;
        }

        public void setAndroidVersion(int androidVersion) {
            this.androidVersion = androidVersion;
        }

        public String getAndroidUrl() {
            return androidUrl;
        }

        public void setAndroidUrl(String androidUrl) {
            this.androidUrl = androidUrl;
        }
    }
}
