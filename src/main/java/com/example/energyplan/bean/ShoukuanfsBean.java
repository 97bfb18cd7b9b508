/*
 * Holds one decoded payment-method reply: code, message and a DataBean with an Alipay account and
 * three bank-card fields. The same four values appear in OrderDetailsBean.SellerInfoBean, but the
 * two classes share no type, so copying between them is done field by field.
 */
package com.example.energyplan.bean;

/**
 * Reply of the payment-method request: the member's Alipay account and bank card.
 */
public class ShoukuanfsBean {

    private String code;
    private String message;
    /**
     * Null until setData runs; every account field sits behind it.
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

    public static class DataBean {

        /**
         * Each field is a separate String that may be null on its own, so the Alipay account may
         * be set while the bank fields are null, or the reverse.
         */
        private String alipayNumber;
        private String bankOpenName;
        private String bankName;
        /**
         * A String, so long card numbers are kept digit for digit, leading zeros included.
         */
        private String bankCardNumber;

        public String getAlipayNumber() {
            return alipayNumber;
        }

        public void setAlipayNumber(String alipayNumber) {
            this.alipayNumber = alipayNumber;
        }

        public String getBankOpenName() {
            return bankOpenName;
        }

        public void setBankOpenName(String bankOpenName) {
            this.bankOpenName = bankOpenName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }
    }
}
