/*
 * Holds one decoded notice reply: code, message and a DataBean with the notice's id, title, time
 * and body. The same shape serves more than one request, so nothing in it records which request
 * filled it.
 */
package com.example.energyplan.bean;

/**
 * Reply of requests 3 (latest notice) and 4 (one notice by id).
 */
public class NewGonggaoBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so callers must check it before reading the notice.
     */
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
     * One notice. id is an int, the "id" extra GonggaoDeailsActivity reads; afficheDetails is HTML.
     */
    public static class DataBean {

        /**
         * An int that defaults to 0 when unset, which looks the same as a notice whose id really
         * is 0.
         */
        private int id;
        private String afficheTitle;
        private long createTime;
        /**
         * Stored exactly as received; how it is rendered is left to the caller.
         */
        private String afficheDetails;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAfficheTitle() {
            return afficheTitle;
        }

        public void setAfficheTitle(String afficheTitle) {
            this.afficheTitle = afficheTitle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getAfficheDetails() {
            return afficheDetails;
        }

        public void setAfficheDetails(String afficheDetails) {
            this.afficheDetails = afficheDetails;
        }
    }
}
