/*
 * Holds one decoded verification reply: code, message, and a DataBean with a payment order string
 * and the nested chain AuthInfoBean, ResultObjectBean, certifyId. Reaching the id takes
 * getData().getAuthInfo().getResultObject().getCertifyId(), and any link in that chain can be
 * null.
 */
package com.example.energyplan.bean;

/**
 * Reply of request 26: the submitted verification, its face check id and fee order.
 */
public class ShimingBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, which cuts off both payInfo and the certify id.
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
     * payInfo is the Alipay order string of the verification fee.
     */
    public static class DataBean {

        private String payInfo;
        /**
         * Nested three levels deep. A missing authInfo or resultObject leaves certifyId
         * unreachable, while payInfo may still be present.
         */
        private AuthInfoBean authInfo;

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public AuthInfoBean getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(AuthInfoBean authInfo) {
            this.authInfo = authInfo;
        }

        public static class AuthInfoBean {

            /**
             * The only field of AuthInfoBean; it exists only to reach certifyId.
             */
            private ResultObjectBean resultObject;

            public ResultObjectBean getResultObject() {
                return resultObject;
            }

            public void setResultObject(ResultObjectBean resultObject) {
                this.resultObject = resultObject;
            }

            public static class ResultObjectBean {

                /**
                 * The single value of the innermost object, a String kept exactly as set.
                 */
                private String certifyId;

                public String getCertifyId() {
                    return certifyId;
                }

                public void setCertifyId(String certifyId) {
                    this.certifyId = certifyId;
                }
            }
        }
    }
}
