/*
 * Holds a status code, a message and one page of buy orders with the total page count; each row
 * gives the order number, quantity, price, the amount needed, an own-order flag and the buyer's
 * picture, nickname and phone.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of requests 40 and 49: one page of buy orders.
 */
public class JiaoyiMaidanBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so both the rows and totalPage are reached only through a set
     * record.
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
         * The list set here is returned as is, not copied; it is null if never set.
         */
        private List<RowsBean> rows;
        /**
         * A primitive int, so a reply without it reads 0.
         */
        private int totalPage;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * selfFlag marks the member's own order; needNe is compared with the balance.
         */
        public static class RowsBean {

            private String orderNo;
            /**
             * wantBuyNumber and wantBuyPrice are stored as given; nothing here computes needNe
             * from them.
             */
            private int wantBuyNumber;
            private double wantBuyPrice;
            /**
             * A binary double, so near-equal amounts need care: needNe 12.5 against a balance of
             * 12.49 is short by 0.01, and decimal parts like that are not held exactly.
             */
            private double needNe;
            /**
             * Defaults to false when never set, so such a row is treated as someone else's order.
             */
            private boolean selfFlag;
            private String headPic;
            private String nickName;
            /**
             * Kept as a String, so a leading zero or a plus sign survives unchanged.
             */
            private String memberPhone;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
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

            public double getNeedNe() {
                return needNe;
            }

            public void setNeedNe(double needNe) {
                this.needNe = needNe;
            }

            public boolean isSelfFlag() {
                return selfFlag;
            }

            public void setSelfFlag(boolean selfFlag) {
                this.selfFlag = selfFlag;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }
        }
    }
}
