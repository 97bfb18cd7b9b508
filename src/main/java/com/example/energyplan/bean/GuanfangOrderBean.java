/*
 * Holds a status code, a message and a list of buy orders, each giving an order number, a
 * quantity, a price and the buyer's picture and nickname; getters return exactly what the setters
 * stored.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 48: the official buy orders.
 */
public class GuanfangOrderBean {

    private String code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as a String, so leading zeros or long runs of digits survive unchanged.
         */
        private String orderNo;
        private int wantBuyNumber;
        /**
         * A binary double, so decimal prices are not exact: multiplying wantBuyNumber 3 by
         * wantBuyPrice 0.1 gives 0.30000000000000004, so any total shown to the user needs
         * rounding.
         */
        private double wantBuyPrice;
        private String headPic;
        private String nickName;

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
    }
}
