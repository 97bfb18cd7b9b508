/*
 * Holds a reply of status code, message and a DataBean with one account string. Every setter keeps
 * the reference it is given. Unset fields stay null.
 */
package com.example.energyplan.bean;

/**
 * Reply of the bound WeChat account request.
 */
public class WeixinzhanghBean {

    private String code;
    private String message;
    /**
     * Stays null unless setData is called, so a reader going through getData().getWeChatNumber()
     * has to check both levels for null.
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
     * weChatNumber is null while no WeChat account is bound.
     */
    public static class DataBean {

        private String weChatNumber;

        public String getWeChatNumber() {
            return weChatNumber;
        }

        public void setWeChatNumber(String weChatNumber) {
            this.weChatNumber = weChatNumber;
        }
    }
}
