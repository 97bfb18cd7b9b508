/*
 * Carries a reply of status code, message and a list of article entries, each with an id, a raw
 * timestamp, a title, a body and a picture address. The class only stores and returns values;
 * every setter keeps the reference it is given. Fields that are never set stay null, or 0 for id
 * and createTime.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 10: the promotion articles.
 */
public class TuiguangscBean {

    private String code;
    private String message;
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

    public static class DataBean {

        /**
         * This is a primitive int, so an entry without an id reads as 0.
         */
        private int id;
        /**
         * Kept as a raw long; no unit conversion or date formatting happens in this class.
         */
        private long createTime;
        private String contentTitle;
        private String contentDetails;
        /**
         * Stored as plain text; nothing here checks that it is a well-formed address before it is
         * handed to an image loader.
         */
        private String contentPicUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getContentDetails() {
            return contentDetails;
        }

        public void setContentDetails(String contentDetails) {
            this.contentDetails = contentDetails;
        }

        public String getContentPicUrl() {
            return contentPicUrl;
        }

        public void setContentPicUrl(String contentPicUrl) {
            this.contentPicUrl = contentPicUrl;
        }
    }
}
