/*
 * Holds a status code, a message and one record with three lists of energy reserves, split by
 * state: on sale, in operation and used up. The three row types share name, price, cycle, total
 * and daily output, maxHold and activity. Only on-sale rows carry an id, only running rows carry
 * an expiry time, and the on-sale and running rows also carry nowOwn. Getters return the stored
 * lists themselves, not copies.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 17: the energy reserves on sale, in operation and used up.
 */
public class KuangjiJuanZhouBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so any of the three lists is reached only through a set record.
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
     * Any of the three lists may be null.
     */
    public static class DataBean {

        /**
         * Each list is kept and returned as the same object it was set with; code looping over one
         * must check it for null first.
         */
        private List<ShopListBean> shopList;
        private List<OperationListBean> operationList;
        private List<UseUpListBean> useUpList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        public List<OperationListBean> getOperationList() {
            return operationList;
        }

        public void setOperationList(List<OperationListBean> operationList) {
            this.operationList = operationList;
        }

        public List<UseUpListBean> getUseUpList() {
            return useUpList;
        }

        public void setUseUpList(List<UseUpListBean> useUpList) {
            this.useUpList = useUpList;
        }

        /**
         * A reserve on sale; id is sent back to exchange it.
         */
        public static class ShopListBean {

            /**
             * A primitive int, so an entry without one reads 0, which cannot be told apart from a
             * real id of 0.
             */
            private int id;
            private String name;
            /**
             * Kept as text, so any sum or comparison of prices must parse it first.
             */
            private String price;
            /**
             * A plain int with no unit enforced here; a zero or negative value is stored as given.
             */
            private int cycle;
            /**
             * totalOutput and dailyOutput are separate strings that nothing here ties together: a
             * cycle of 30 with dailyOutput "2" matches totalOutput "60" only if the stored values
             * already agree.
             */
            private String totalOutput;
            private String dailyOutput;
            /**
             * Nothing checks that nowOwn stays at or below maxHold; with maxHold 3 and nowOwn 3, a
             * caller working out how many more can be held gets 3 - 3 = 0.
             */
            private int maxHold;
            /**
             * Defaults to 0 when never set, the same as a real count of zero.
             */
            private int nowOwn;
            /**
             * Free text, null when never set.
             */
            private String activity;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getCycle() {
                return cycle;
            }

            public void setCycle(int cycle) {
                this.cycle = cycle;
            }

            public String getTotalOutput() {
                return totalOutput;
            }

            public void setTotalOutput(String totalOutput) {
                this.totalOutput = totalOutput;
            }

            public String getDailyOutput() {
                return dailyOutput;
            }

            public void setDailyOutput(String dailyOutput) {
                this.dailyOutput = dailyOutput;
            }

            public int getMaxHold() {
                return maxHold;
            }

            public void setMaxHold(int maxHold) {
                this.maxHold = maxHold;
            }

            public int getNowOwn() {
                return nowOwn;
            }

            public void setNowOwn(int nowOwn) {
                this.nowOwn = nowOwn;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }
        }

        /**
         * A reserve in operation; expiresTime is in milliseconds.
         */
        public static class OperationListBean {

            /**
             * Unlike the on-sale rows, these carry no id, so an entry here cannot be referred to
             * by an id taken from this bean.
             */
            private String name;
            private String price;
            private int cycle;
            private String totalOutput;
            private String dailyOutput;
            /**
             * A long because millisecond values quickly pass the int maximum 2147483647: thirty
             * days alone are 30 × 24 × 3600 × 1000 = 2592000000 milliseconds.
             */
            private long expiresTime;
            /**
             * nowOutput is text like the other outputs; nothing here checks it against
             * totalOutput.
             */
            private String nowOutput;
            /**
             * As with on-sale rows, nothing keeps nowOwn at or below maxHold.
             */
            private int maxHold;
            private int nowOwn;
            private String activity;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getCycle() {
                return cycle;
            }

            public void setCycle(int cycle) {
                this.cycle = cycle;
            }

            public String getTotalOutput() {
                return totalOutput;
            }

            public void setTotalOutput(String totalOutput) {
                this.totalOutput = totalOutput;
            }

            public String getDailyOutput() {
                return dailyOutput;
            }

            public void setDailyOutput(String dailyOutput) {
                this.dailyOutput = dailyOutput;
            }

            public long getExpiresTime() {
                return expiresTime;
            }

            public void setExpiresTime(long expiresTime) {
                this.expiresTime = expiresTime;
            }

            public String getNowOutput() {
                return nowOutput;
            }

            public void setNowOutput(String nowOutput) {
                this.nowOutput = nowOutput;
            }

            public int getMaxHold() {
                return maxHold;
            }

            public void setMaxHold(int maxHold) {
                this.maxHold = maxHold;
            }

            public int getNowOwn() {
                return nowOwn;
            }

            public void setNowOwn(int nowOwn) {
                this.nowOwn = nowOwn;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }
        }

        /**
         * A reserve that has run out.
         */
        public static class UseUpListBean {

            /**
             * Used-up rows carry no id, no expiry time and no nowOwn, so those values cannot be
             * read for a reserve in this list.
             */
            private String name;
            private String price;
            private int cycle;
            private String totalOutput;
            private String dailyOutput;
            /**
             * Text like the other outputs; nothing here compares it with totalOutput.
             */
            private String nowOutput;
            private int maxHold;
            /**
             * Free text, null when never set.
             */
            private String activity;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getCycle() {
                return cycle;
            }

            public void setCycle(int cycle) {
                this.cycle = cycle;
            }

            public String getTotalOutput() {
                return totalOutput;
            }

            public void setTotalOutput(String totalOutput) {
                this.totalOutput = totalOutput;
            }

            public String getDailyOutput() {
                return dailyOutput;
            }

            public void setDailyOutput(String dailyOutput) {
                this.dailyOutput = dailyOutput;
            }

            public String getNowOutput() {
                return nowOutput;
            }

            public void setNowOutput(String nowOutput) {
                this.nowOutput = nowOutput;
            }

            public int getMaxHold() {
                return maxHold;
            }

            public void setMaxHold(int maxHold) {
                this.maxHold = maxHold;
            }

            public String getActivity() {
                return activity;
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }
        }
    }
}
