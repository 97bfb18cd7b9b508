/*
 * Holds a status code, a message and one nested record of three share strings; getters hand back
 * exactly what their setters stored.
 */
package com.example.energyplan.bean;

/**
 * Reply of the share request: invite code, share link and its QR code picture.
 */
public class FenxiangBean {

    private String code;
    private String message;
    /**
     * Stays null until setData runs, so reading any of the three share strings needs the record to
     * be set first.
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
     * The three strings are independent: nothing here builds shareUrl or qrCodeUrl from
     * inviteCode, and any of them reads null if its setter never ran.
     */
    public static class DataBean {

        private String qrCodeUrl;
        private String inviteCode;
        private String shareUrl;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
