/*
 * Holds a status code, a message and one nested contact record made of three strings; getters hand
 * back exactly what their setters stored, with no checks or conversion.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 14: the customer service contact and its hours.
 */
public class CallKEfuBean {

    private String code;
    private String message;
    /**
     * Stays null until setData runs, so a call such as getData().getWeChatNumber() needs the
     * record to be set first.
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
     * startTime and endTime are kept as plain strings; no format and no order between them is
     * checked, so any time comparison must parse them first.
     */
    public static class DataBean {

        private String weChatNumber;
        private String startTime;
        private String endTime;

        public String getWeChatNumber() {
            return weChatNumber;
        }

        public void setWeChatNumber(String weChatNumber) {
            this.weChatNumber = weChatNumber;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
