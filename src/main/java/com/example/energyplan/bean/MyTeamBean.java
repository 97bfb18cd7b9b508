/*
 * Holds one decoded team reply: top-level code and message, then a DataBean with team totals and
 * two member lists split by member type. AuthMemberListBean and UnAuthMemberListBean share six
 * fields, and only the first adds teamLevel. Readers go through getData(), then the counts, then
 * each list, checking each step for null. Nothing here derives or checks values.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 16: the team totals and its verified and unverified members.
 */
public class MyTeamBean {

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
     * Either member list may be null.
     */
    public static class DataBean {

        /**
         * teamMemberCount and recommendCount are ints that default to 0 when unset. Nothing here
         * ties them to the list sizes, so a count can differ from authMemberList.size() +
         * unAuthMemberList.size().
         */
        private int teamMemberCount;
        /**
         * Team activity is a String at this level and again on each member, so the team-wide value
         * and the per-member copies are read from different places.
         */
        private String teamActivity;
        private int recommendCount;
        private List<AuthMemberListBean> authMemberList;
        private List<UnAuthMemberListBean> unAuthMemberList;

        public int getTeamMemberCount() {
            return teamMemberCount;
        }

        public void setTeamMemberCount(int teamMemberCount) {
            this.teamMemberCount = teamMemberCount;
        }

        public String getTeamActivity() {
            return teamActivity;
        }

        public void setTeamActivity(String teamActivity) {
            this.teamActivity = teamActivity;
        }

        public int getRecommendCount() {
            return recommendCount;
        }

        public void setRecommendCount(int recommendCount) {
            this.recommendCount = recommendCount;
        }

        /**
         * Returns the stored list reference, so callers that sort or filter it in place change
         * this bean's contents.
         */
        public List<AuthMemberListBean> getAuthMemberList() {
            return authMemberList;
        }

        public void setAuthMemberList(List<AuthMemberListBean> authMemberList) {
            this.authMemberList = authMemberList;
        }

        public List<UnAuthMemberListBean> getUnAuthMemberList() {
            return unAuthMemberList;
        }

        public void setUnAuthMemberList(List<UnAuthMemberListBean> unAuthMemberList) {
            this.unAuthMemberList = unAuthMemberList;
        }

        /**
         * Differs from UnAuthMemberListBean only by teamLevel, so code handling both lists must
         * not expect that field on the other type.
         */
        public static class AuthMemberListBean {

            private String headPic;
            private String nickName;
            private long createTime;
            private String memberPhone;
            /**
             * Present only on this type; a member taken from unAuthMemberList has no level to
             * read.
             */
            private String teamLevel;
            private String memberActivity;
            /**
             * Each member carries memberActivity and teamActivity as separate Strings, and neither
             * is computed from the other here.
             */
            private String teamActivity;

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

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getTeamLevel() {
                return teamLevel;
            }

            public void setTeamLevel(String teamLevel) {
                this.teamLevel = teamLevel;
            }

            public String getMemberActivity() {
                return memberActivity;
            }

            public void setMemberActivity(String memberActivity) {
                this.memberActivity = memberActivity;
            }

            public String getTeamActivity() {
                return teamActivity;
            }

            public void setTeamActivity(String teamActivity) {
                this.teamActivity = teamActivity;
            }
        }

        /**
         * Shares no superclass with AuthMemberListBean, so one routine for both lists needs a
         * common wrapper or two code paths.
         */
        public static class UnAuthMemberListBean {

            private String headPic;
            private String nickName;
            /**
             * A primitive long that reads 0 if never set.
             */
            private long createTime;
            private String memberPhone;
            private String memberActivity;
            private String teamActivity;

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

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public void setMemberPhone(String memberPhone) {
                this.memberPhone = memberPhone;
            }

            public String getMemberActivity() {
                return memberActivity;
            }

            public void setMemberActivity(String memberActivity) {
                this.memberActivity = memberActivity;
            }

            public String getTeamActivity() {
                return teamActivity;
            }

            public void setTeamActivity(String teamActivity) {
                this.teamActivity = teamActivity;
            }
        }
    }
}
