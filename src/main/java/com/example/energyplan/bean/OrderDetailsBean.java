/*
 * Holds one decoded order reply: code, message and a DataBean with order fields plus a nested
 * buyer and seller. BuyerInfoBean has four identity fields; SellerInfoBean repeats them and adds
 * Alipay and bank-card fields. Readers go through getData(), then the order fields, then
 * getBuyerInfo() or getSellerInfo(), each of which may be null. Values are stored and returned as
 * set, and no method checks or derives them.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 43: one order with its buyer and seller.
 */
public class OrderDetailsBean {

    private String code;
    private String message;
    /**
     * Null until setData runs; every order field sits behind it.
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
     * countdown is boxed: null means no timer; otherwise it is in milliseconds.
     */
    public static class DataBean {

        private String orderNo;
        /**
         * Price, count and amount are independent fields. Nothing here computes paymentAmount from
         * wantBuyPrice * wantBuyNumber, so 2.5 * 4 = 10.0 holds only if 10.0 was the value given
         * to the setter.
         */
        private double wantBuyPrice;
        private int wantBuyNumber;
        private double paymentAmount;
        private long createTime;
        /**
         * A plain int code with no constants defined here; 0 is also what an unset status reads
         * as.
         */
        private int orderStatus;
        /**
         * Boxed so it can be absent. Unboxing a null, as in long ms = getCountdown(), throws
         * NullPointerException, so test for null first.
         */
        private Long countdown;
        /**
         * paymentVoucher, reportReason and applyOpinion are Strings that stay null until set, so
         * any of them may be missing for a given order.
         */
        private String paymentVoucher;
        private String reportReason;
        private String applyOpinion;
        /**
         * Nested object references that are null until set, so a chained call such as
         * getBuyerInfo().getName() can throw NullPointerException.
         */
        private BuyerInfoBean buyerInfo;
        private SellerInfoBean sellerInfo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public double getWantBuyPrice() {
            return wantBuyPrice;
        }

        public void setWantBuyPrice(double wantBuyPrice) {
            this.wantBuyPrice = wantBuyPrice;
        }

        public int getWantBuyNumber() {
            return wantBuyNumber;
        }

        public void setWantBuyNumber(int wantBuyNumber) {
            this.wantBuyNumber = wantBuyNumber;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Long getCountdown() {
            return countdown;
        }

        public void setCountdown(Long countdown) {
            this.countdown = countdown;
        }

        public String getPaymentVoucher() {
            return paymentVoucher;
        }

        public void setPaymentVoucher(String paymentVoucher) {
            this.paymentVoucher = paymentVoucher;
        }

        public String getReportReason() {
            return reportReason;
        }

        public void setReportReason(String reportReason) {
            this.reportReason = reportReason;
        }

        public String getApplyOpinion() {
            return applyOpinion;
        }

        public void setApplyOpinion(String applyOpinion) {
            this.applyOpinion = applyOpinion;
        }

        public BuyerInfoBean getBuyerInfo() {
            return buyerInfo;
        }

        public void setBuyerInfo(BuyerInfoBean buyerInfo) {
            this.buyerInfo = buyerInfo;
        }

        public SellerInfoBean getSellerInfo() {
            return sellerInfo;
        }

        public void setSellerInfo(SellerInfoBean sellerInfo) {
            this.sellerInfo = sellerInfo;
        }

        /**
         * Holds buyer identity only and has no payment fields; payment details are read from
         * SellerInfoBean.
         */
        public static class BuyerInfoBean {

            private String nickName;
            /**
             * name and nickName are separate Strings, so one may be set while the other is null.
             */
            private String name;
            private String memberPhone;
            private String headPic;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }
        }

        /**
         * Repeats the four BuyerInfoBean fields with no shared superclass, and adds the Alipay and
         * bank-card fields.
         */
        public static class SellerInfoBean {

            private String nickName;
            private String name;
            private String memberPhone;
            private String headPic;
            /**
             * The account and bank fields are all Strings, so a card number keeps its leading
             * zeros and is not limited by the range of long.
             */
            private String alipayNumber;
            private String bankName;
            private String bankOpenName;
            private String bankCardNumber;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getAlipayNumber() {
                return alipayNumber;
            }

            public void setAlipayNumber(String alipayNumber) {
                this.alipayNumber = alipayNumber;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankOpenName() {
                return bankOpenName;
            }

            public void setBankOpenName(String bankOpenName) {
                this.bankOpenName = bankOpenName;
            }

            public String getBankCardNumber() {
                return bankCardNumber;
            }

            public void setBankCardNumber(String bankCardNumber) {
                this.bankCardNumber = bankCardNumber;
            }
        }
    }
}
