/*
 * Carries one decoded reply whose DataBean describes a single other member: picture, nickname,
 * level, phone, chat id and a creation time. It is a plain holder; setters store values as given
 * and getters return them unchanged.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 15: the member's superior.
 */
public class MyShangji {

    private String code;
    private String message;
    /**
     * Null until setData runs; a reply with no data object leaves every profile field unreachable.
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

        private String headPic;
        private String nickName;
        /**
         * The level is kept as a String, so ordering levels needs parsing; comparing the raw
         * strings only tests text.
         */
        private String memberLevel;
        private String memberPhone;
        private String weChatNumber;
        /**
         * A primitive long that reads 0 if never set, which would show as the epoch start if
         * formatted as a timestamp.
         */
        private long createTime;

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

        public String getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getMemberPhone() {
            return memberPhone;
        }

        public void setMemberPhone(String memberPhone) {
            this.memberPhone = memberPhone;
        }

        public String getWeChatNumber() {
            return weChatNumber;
        }

        public void setWeChatNumber(String weChatNumber) {
            this.weChatNumber = weChatNumber;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
