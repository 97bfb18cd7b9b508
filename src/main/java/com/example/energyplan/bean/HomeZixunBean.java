/*
 * Holds a status code, a message and a list of news items, each with an id, a title and a picture
 * address; getters hand back the stored values and the list itself, not a copy.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 5: the news items of one content type.
 */
public class HomeZixunBean {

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
         * A primitive int that reads 0 when never set.
         */
        private int id;
        private String contentTitle;
        /**
         * Null when never set, so code loading the picture must handle a missing address.
         */
        private String contentPicUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getContentPicUrl() {
            return contentPicUrl;
        }

        public void setContentPicUrl(String contentPicUrl) {
            this.contentPicUrl = contentPicUrl;
        }
    }
}
