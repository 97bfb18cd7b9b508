/*
 * Holds one decoded server reply as plain fields: a status code and message, plus a list of
 * DataBean entries that each pair a question string with its list of ItemListBean options. No
 * value is checked or converted here. Each setter stores the reference it is given, so lists are
 * shared with whoever passed them in. Any field that is never set stays null, or false for
 * answerFlag.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 37: the questions, each with its options.
 */
public class TrainingCampBean {

    private String code;
    private String message;
    /**
     * Stays null unless setData is called, so a caller must check it before iterating over the
     * questions.
     */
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

        private String question;
        /**
         * Nothing here limits how many options carry answerFlag, so zero or several options of one
         * question may read as right.
         */
        private List<ItemListBean> itemList;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * itemName is the option letter (A to D); answerFlag marks the right answer.
         */
        public static class ItemListBean {

            private String itemName;
            private String itemValue;
            /**
             * This is a primitive boolean, so an option whose flag was never set reads as false
             * (not the answer) rather than null.
             */
            private boolean answerFlag;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }

            public boolean isAnswerFlag() {
                return answerFlag;
            }

            public void setAnswerFlag(boolean answerFlag) {
                this.answerFlag = answerFlag;
            }
        }
    }
}
