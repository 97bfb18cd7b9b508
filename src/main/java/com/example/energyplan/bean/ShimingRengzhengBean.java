/*
 * Holds one decoded verification-data reply: code, message and a DataBean with name, id number,
 * three image references and status fields. Callers read payStatus and certificationStatus to pick
 * a step, then the other fields to fill forms; this class only stores and returns values.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 23: the member's real-name verification data.
 */
public class ShimingRengzhengBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so the status checks must test it first.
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
     * payStatus 0 means the verification fee is not paid yet; certificationStatus 2 means verified.
     */
    public static class DataBean {

        private String name;
        /**
         * The id number is a String, which keeps leading zeros and any letters that a numeric type
         * could not hold.
         */
        private String idCardNumber;
        /**
         * cardFrontImg, cardBackImg and holdCardImg are Strings whose form is not fixed here, and
         * each is null until set.
         */
        private String cardFrontImg;
        private String cardBackImg;
        private String holdCardImg;
        /**
         * Both statuses are primitive ints that read 0 when unset, so an absent payStatus looks
         * the same as the documented unpaid 0.
         */
        private int payStatus;
        private int certificationStatus;
        /**
         * A plain String; no format or expiry is handled here.
         */
        private String randomCode;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }

        public void setIdCardNumber(String idCardNumber) {
            this.idCardNumber = idCardNumber;
        }

        public String getCardFrontImg() {
            return cardFrontImg;
        }

        public void setCardFrontImg(String cardFrontImg) {
            this.cardFrontImg = cardFrontImg;
        }

        public String getCardBackImg() {
            return cardBackImg;
        }

        public void setCardBackImg(String cardBackImg) {
            this.cardBackImg = cardBackImg;
        }

        public String getHoldCardImg() {
            return holdCardImg;
        }

        public void setHoldCardImg(String holdCardImg) {
            this.holdCardImg = holdCardImg;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public String getRandomCode() {
            return randomCode;
        }

        public void setRandomCode(String randomCode) {
            this.randomCode = randomCode;
        }
    }
}
