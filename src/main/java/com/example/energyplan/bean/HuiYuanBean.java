/*
 * Holds a status code, a message and one record of trading figures plus the member's balance and
 * two status numbers; most figures are strings, while balance and the two statuses are numeric,
 * and getters return them exactly as set.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 39: the trading figures and the member's trading state.
 */
public class HuiYuanBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so every figure is reached only through a set record.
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
     * maxPrice, minPrice and ratio are numbers in text form; certificationStatus 2 means verified,
     * paymentStatus 1 means the payment methods are set.
     */
    public static class DataBean {

        /**
         * price, necount, turnover, totalBayingCount and serviceFee are text, so arithmetic needs
         * parsing first, and "1.50" and "1.5" compare unequal as strings.
         */
        private String price;
        private String necount;
        private String turnover;
        private String totalBayingCount;
        private String serviceFee;
        private String tradeRule;
        /**
         * As text, maxPrice and minPrice order by character, not by value: "10" sorts before "9",
         * so range checks must parse both numbers first.
         */
        private String maxPrice;
        private String minPrice;
        private String ratio;
        /**
         * A binary double that reads 0.0 when never set.
         */
        private double balance;
        /**
         * Defaults to 0 when never set, which is not 2 and so reads as not verified.
         */
        private int certificationStatus;
        /**
         * Defaults to 0 when never set, which is not 1 and so reads as payment methods not set.
         */
        private int paymentStatus;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNecount() {
            return necount;
        }

        public void setNecount(String necount) {
            this.necount = necount;
        }

        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public String getTotalBayingCount() {
            return totalBayingCount;
        }

        public void setTotalBayingCount(String totalBayingCount) {
            this.totalBayingCount = totalBayingCount;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getTradeRule() {
            return tradeRule;
        }

        public void setTradeRule(String tradeRule) {
            this.tradeRule = tradeRule;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public void setMaxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
    }
}
