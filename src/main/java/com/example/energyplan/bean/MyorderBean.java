/*
 * Holds one response: a code, a message, a success flag, a data section with three order lists,
 * and a mapper object that declares no fields. Values come in only through the setters or
 * field-level deserialization, and the getters return them unchanged, nulls included. The three
 * order classes declare identical fields but are separate types. A list of one kind cannot be
 * passed where another is expected without copying each element.
 */
package com.example.energyplan.bean;

import java.util.List;

public class MyorderBean {


    /**
     * Stored separately from success. Nothing here checks that the two agree.
     */
    private String code;
    /**
     * Null when the data section was never set, so getData() must be checked before its lists are
     * read.
     */
    private DataBean data;
    /**
     * MapperBean has no fields, so an instance records only whether the mapper section is present.
     */
    private MapperBean mapper;
    private String message;
    /**
     * A primitive, so it reads false when never set and an unset response looks like a failure.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public MapperBean getMapper() {
        return mapper;
    }

    public void setMapper(MapperBean mapper) {
        this.mapper = mapper;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Each list getter returns the stored reference or null, and no list is created on demand.
     */
    public static class DataBean {
        /**
         * Element type InTradeListBean, kept apart from the other two lists by type even though
         * the fields match.
         */
        private List<InTradeListBean> inTradeList;
        private List<CompletedListBean> completedList;
        private List<BuyOrderListBean> buyOrderList;

        public List<InTradeListBean> getInTradeList() {
            return inTradeList;
        }

        public void setInTradeList(List<InTradeListBean> inTradeList) {
            this.inTradeList = inTradeList;
        }

        public List<CompletedListBean> getCompletedList() {
            return completedList;
        }

        public void setCompletedList(List<CompletedListBean> completedList) {
            this.completedList = completedList;
        }

        public List<BuyOrderListBean> getBuyOrderList() {
            return buyOrderList;
        }

        public void setBuyOrderList(List<BuyOrderListBean> buyOrderList) {
            this.buyOrderList = buyOrderList;
        }

        /**
         * One order entry, with the same eight fields as CompletedListBean and BuyOrderListBean.
         */
        public static class InTradeListBean {

            /**
             * A long with no unit conversion applied in this class.
             */
            private long createTime;
            /**
             * Held as a double, so sums can be inexact, e.g. 0.1 + 0.2 gives 0.30000000000000004.
             */
            private double paymentAmount;
            private String orderNo;
            /**
             * The three boolean flags default to false when absent.
             */
            private boolean buyerFlag;
            private boolean reportFlag;
            private boolean cancelFlag;
            /**
             * Quantity as an int, 0 when absent.
             */
            private int wantBuyNumber;
            /**
             * Unit price as a double, separate from paymentAmount. Nothing here derives one from
             * the other.
             */
            private double wantBuyPrice;



            /**
             * Boolean getters use the "is" prefix, the bean convention for property access.
             */
            public boolean isBuyerFlag() {
                return buyerFlag;
            }

            public void setBuyerFlag(boolean buyerFlag) {
                this.buyerFlag = buyerFlag;
            }


            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getPaymentAmount() {
                return paymentAmount;
            }

            public void setPaymentAmount(double paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }



            public boolean isReportFlag() {
                return reportFlag;
            }

            public void setReportFlag(boolean reportFlag) {
                this.reportFlag = reportFlag;
            }

            public boolean isCancelFlag() {
                return cancelFlag;
            }

            public void setCancelFlag(boolean cancelFlag) {
                this.cancelFlag = cancelFlag;
            }

            public int getWantBuyNumber() {
                return wantBuyNumber;
            }

            public void setWantBuyNumber(int wantBuyNumber) {
                this.wantBuyNumber = wantBuyNumber;
            }

            public double getWantBuyPrice() {
                return wantBuyPrice;
            }

            public void setWantBuyPrice(double wantBuyPrice) {
                this.wantBuyPrice = wantBuyPrice;
            }
        }

        /**
         * Same fields and accessors as InTradeListBean, used as the element type of completedList.
         */
        public static class CompletedListBean {

            private long createTime;
            private double paymentAmount;
            private String orderNo;
            /**
             * All three boolean flags default to false, and paymentAmount and wantBuyPrice default
             * to 0.0.
             */
            private boolean buyerFlag;
            private boolean reportFlag;
            private boolean cancelFlag;
            private int wantBuyNumber;
            private double wantBuyPrice;


            public boolean isBuyerFlag() {
                return buyerFlag;
            }

            public void setBuyerFlag(boolean buyerFlag) {
                this.buyerFlag = buyerFlag;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getPaymentAmount() {
                return paymentAmount;
            }

            public void setPaymentAmount(double paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }



            public boolean isReportFlag() {
                return reportFlag;
            }

            public void setReportFlag(boolean reportFlag) {
                this.reportFlag = reportFlag;
            }

            public boolean isCancelFlag() {
                return cancelFlag;
            }

            public void setCancelFlag(boolean cancelFlag) {
                this.cancelFlag = cancelFlag;
            }

            public int getWantBuyNumber() {
                return wantBuyNumber;
            }

            public void setWantBuyNumber(int wantBuyNumber) {
                this.wantBuyNumber = wantBuyNumber;
            }

            public double getWantBuyPrice() {
                return wantBuyPrice;
            }

            public void setWantBuyPrice(double wantBuyPrice) {
                this.wantBuyPrice = wantBuyPrice;
            }
        }

        /**
         * Same fields and accessors again, used as the element type of buyOrderList.
         */
        public static class BuyOrderListBean {

            private long createTime;
            private double paymentAmount;
            /**
             * Stored as a String, so any leading zeros in the order number are kept as given.
             */
            private String orderNo;
            private boolean buyerFlag;
            private boolean reportFlag;
            private boolean cancelFlag;
            /**
             * An int, so quantities beyond 2147483647 cannot be held.
             */
            private int wantBuyNumber;
            private double wantBuyPrice;

            public boolean isBuyerFlag() {
                return buyerFlag;
            }

            public void setBuyerFlag(boolean buyerFlag) {
                this.buyerFlag = buyerFlag;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public double getPaymentAmount() {
                return paymentAmount;
            }

            public void setPaymentAmount(double paymentAmount) {
                this.paymentAmount = paymentAmount;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public boolean isReportFlag() {
                return reportFlag;
            }

            public void setReportFlag(boolean reportFlag) {
                this.reportFlag = reportFlag;
            }

            public boolean isCancelFlag() {
                return cancelFlag;
            }

            public void setCancelFlag(boolean cancelFlag) {
                this.cancelFlag = cancelFlag;
            }

            public int getWantBuyNumber() {
                return wantBuyNumber;
            }

            public void setWantBuyNumber(int wantBuyNumber) {
                this.wantBuyNumber = wantBuyNumber;
            }

            public double getWantBuyPrice() {
                return wantBuyPrice;
            }

            public void setWantBuyPrice(double wantBuyPrice) {
                this.wantBuyPrice = wantBuyPrice;
            }
        }
    }

    /**
     * Declares no fields or methods, so its content is never kept.
     */
    public static class MapperBean {
    }
}
