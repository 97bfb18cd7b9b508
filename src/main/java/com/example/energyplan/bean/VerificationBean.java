package com.example.energyplan.bean;

/**
 * Reply of the verification-code request: code and message only.
 */
public class VerificationBean {

    private String code;
    private String message;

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
}
