/*
 * Holds one decoded profile reply for the current member: code, message and a DataBean with
 * picture, names, phone, levels, balance and verification state. It only stores and returns
 * values; deciding what to show for each certification state is done by callers.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 13: the member's own data.
 */
public class PerstionDataBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so every profile read must check it first.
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
     * certificationStatus 2 means verified; name may be null.
     */
    public static class DataBean {

        private String headPic;
        private String nickName;
        private String memberPhone;
        /**
         * memberLevel and serviceFeeLevel are separate Strings, and nothing here links one to the
         * other.
         */
        private String memberLevel;
        private String serviceFeeLevel;
        /**
         * Kept as a String here, while MingxiBean holds necount as a double. Doing arithmetic
         * needs parsing: Double.parseDouble("12.5") gives 12.5, a non-numeric string throws
         * NumberFormatException and null throws NullPointerException.
         */
        private String necount;
        /**
         * A primitive int, so an unset status reads 0, the same as a reply that sent 0; only the
         * value 2 has a documented meaning.
         */
        private int certificationStatus;
        /**
         * Nothing here sets name when certificationStatus changes, so check it for null before
         * display even for a verified member.
         */
        private String name;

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

        public String getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(String memberLevel) {
            this.memberLevel = memberLevel;
        }

        public String getServiceFeeLevel() {
            return serviceFeeLevel;
        }

        public void setServiceFeeLevel(String serviceFeeLevel) {
            this.serviceFeeLevel = serviceFeeLevel;
        }

        public String getNecount() {
            return necount;
        }

        public void setNecount(String necount) {
            this.necount = necount;
        }

        public int getCertificationStatus() {
            return certificationStatus;
        }

        public void setCertificationStatus(int certificationStatus) {
            this.certificationStatus = certificationStatus;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
