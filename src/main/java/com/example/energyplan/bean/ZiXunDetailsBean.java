/*
 * Holds a reply of status code, message and one DataBean with a title, a raw timestamp and a body.
 * Its shape matches WhiteBookBean's, but the nested type is a separate class, so values can't be
 * passed between the two without copying. Setters store references as given, and unset fields stay
 * null or 0.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 6: one news item.
 */
public class ZiXunDetailsBean {

    private String code;
    private String message;
    /**
     * Stays null unless setData is called, so callers need a null check before reading title or
     * body.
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
     * contentDetails is HTML.
     */
    public static class DataBean {

        private String contentTitle;
        /**
         * Kept as a raw long with no unit conversion; it reads as 0 when the reply omits it.
         */
        private long createTime;
        private String contentDetails;

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getContentDetails() {
            return contentDetails;
        }

        public void setContentDetails(String contentDetails) {
            this.contentDetails = contentDetails;
        }
    }
}
