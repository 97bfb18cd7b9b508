/*
 * Holds one decoded ranking reply: code, message and a DataBean whose only field is a list of
 * ranked entries, each with a picture, nickname, number and type. The list order is whatever was
 * set; nothing here sorts or ranks.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of the ranking request.
 */
public class RankingListBean {

    private String code;
    private String message;
    /**
     * Null until setData runs.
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
         * Entries are reached by getData().getRankList(), and both steps must be checked for null.
         */
        private List<RankListBean> rankList;

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public void setRankList(List<RankListBean> rankList) {
            this.rankList = rankList;
        }

        public static class RankListBean {

            private String headPic;
            private String nickName;
            /**
             * number is a String, so sorting by it compares text: "9" sorts after "10"
             * lexicographically.
             */
            private String number;
            /**
             * rankType is a free String; no set of allowed values is defined here.
             */
            private String rankType;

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

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getRankType() {
                return rankType;
            }

            public void setRankType(String rankType) {
                this.rankType = rankType;
            }
        }
    }
}
