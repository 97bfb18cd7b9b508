/*
 * Holds one decoded sign-in reply: code, message and a DataBean with a sign code, a streak count,
 * today's flag and past entries. getCode() on the outer object and getCode() on getData() return
 * two different fields.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 59: the sign-in state.
 */
public class QiandaoListBean {

    private String code;
    private String message;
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
     * code is the sign code the sign-in request is built from; list holds the past sign-ins.
     */
    public static class DataBean {

        /**
         * Separate from the outer reply code even though both are named code.
         */
        private String code;
        /**
         * An int counter that defaults to 0; nothing here checks it against the size of list.
         */
        private int continuousDays;
        /**
         * A primitive boolean, so a value that was never set reads as false.
         */
        private boolean todayIsSign;
        private List<ListBean> list;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getContinuousDays() {
            return continuousDays;
        }

        public void setContinuousDays(int continuousDays) {
            this.continuousDays = continuousDays;
        }

        /**
         * Follows the JavaBeans is-prefix for boolean getters, so bean tools see this as the
         * property todayIsSign.
         */
        public boolean isTodayIsSign() {
            return todayIsSign;
        }

        public void setTodayIsSign(boolean todayIsSign) {
            this.todayIsSign = todayIsSign;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private long createTime;
            /**
             * amount is a String, not a number, so summing entries means parsing each one first.
             */
            private String amount;

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
