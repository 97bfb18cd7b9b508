package com.example.energyplan.bean;

/**
 * Reply of the requests that only report an outcome: code ("1" is success), message, and data,
 * a plain string (for example the Alipay auth info of request 57).
 */
public class ApiConfigBean {

    private String code;
    private String message;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
