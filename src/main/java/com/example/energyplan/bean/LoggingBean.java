/*
 * Holds a status code, a message and one record with a session token and two yes-or-no flags;
 * getters return exactly what the setters stored.
 */
package com.example.energyplan.bean;

/**
 * Reply of the login request (type 1).
 */
public class LoggingBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so the token and both flags are reached only through a set record.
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
     * tradePwdFlag is true while the trade password is not set yet; bindAlipayFlag is true while
     * Alipay is not bound yet.
     */
    public static class DataBean {

        /**
         * Null when never set, so code storing or sending it must handle a missing token.
         */
        private String token;
        /**
         * A primitive boolean that defaults to false, so a reply without this flag reads as the
         * trade password already being set.
         */
        private boolean tradePwdFlag;
        /**
         * Also defaults to false, so a reply without this flag reads as Alipay already being
         * bound.
         */
        private boolean bindAlipayFlag;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public boolean isTradePwdFlag() {
            return tradePwdFlag;
        }

        public void setTradePwdFlag(boolean tradePwdFlag) {
            this.tradePwdFlag = tradePwdFlag;
        }

        public boolean isBindAlipayFlag() {
            return bindAlipayFlag;
        }

        public void setBindAlipayFlag(boolean bindAlipayFlag) {
            this.bindAlipayFlag = bindAlipayFlag;
        }
    }
}
