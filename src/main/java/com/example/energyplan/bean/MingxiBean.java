/*
 * Holds one decoded reply as plain getter and setter state: a top-level code and message plus a
 * nested DataBean with a balance and two record lists. Callers read getData() and then each list.
 * No method computes anything, so every value is exactly what was last set.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 18: the NE balance with its income and expense records.
 */
public class MingxiBean {

    private String code;
    private String message;
    /**
     * Stays null until setData is called, so readers must check it before reaching necount or the
     * lists.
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
     * Either list may be null.
     */
    public static class DataBean {

        /**
         * A primitive double, so a balance that was never set reads as 0.0 and cannot be told
         * apart from a real zero balance.
         */
        private double necount;
        private List<IncomeListBean> incomeList;
        private List<ExpendListBean> expendList;

        public double getNecount() {
            return necount;
        }

        public void setNecount(double necount) {
            this.necount = necount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this bean; the setter likewise keeps the caller's list reference.
         */
        public List<IncomeListBean> getIncomeList() {
            return incomeList;
        }

        public void setIncomeList(List<IncomeListBean> incomeList) {
            this.incomeList = incomeList;
        }

        public List<ExpendListBean> getExpendList() {
            return expendList;
        }

        public void setExpendList(List<ExpendListBean> expendList) {
            this.expendList = expendList;
        }

        /**
         * Has the same three fields as ExpendListBean but is a distinct type, so an income record
         * cannot be added to expendList by mistake.
         */
        public static class IncomeListBean {

            private String title;
            /**
             * Stored as a double, so summing many records can pick up binary rounding, as 0.1 +
             * 0.2 gives 0.30000000000000004 in Java.
             */
            private double number;
            private long createTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }

        /**
         * Mirror of IncomeListBean for the expense side, with the same field names, types and
         * defaults of null, 0.0 and 0.
         */
        public static class ExpendListBean {

            private String title;
            private double number;
            private long createTime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getNumber() {
                return number;
            }

            public void setNumber(double number) {
                this.number = number;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
