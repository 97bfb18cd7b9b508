/*
 * Holds a status code, a message and one page of notices together with the total page count; the
 * nested rows each carry an id, a creation time and three text fields.
 */
package com.example.energyplan.bean;

import java.util.List;

/**
 * Reply of request 7: one page of notices.
 */
public class GonggaoListBean {

    private String code;
    private String message;
    /**
     * Null until setData runs, so both the rows and totalPage are reached only through a set
     * record.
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
         * The list object set here is returned as is, not copied; it is null if never set.
         */
        private List<RowsBean> rows;
        /**
         * A primitive int, so a reply without it reads 0; a paging loop that compares its page
         * number with this value would then treat the list as having no pages.
         */
        private int totalPage;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * afficheAbstract may be null; the list then shows afficheDetails.
         */
        public static class RowsBean {

            /**
             * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
             */
            private int id;
            /**
             * Kept as a long, so values beyond the int maximum 2147483647 fit without overflow.
             */
            private long createTime;
            private String afficheTitle;
            private String afficheAbstract;
            private String afficheDetails;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getAfficheTitle() {
                return afficheTitle;
            }

            public void setAfficheTitle(String afficheTitle) {
                this.afficheTitle = afficheTitle;
            }

            public String getAfficheAbstract() {
                return afficheAbstract;
            }

            public void setAfficheAbstract(String afficheAbstract) {
                this.afficheAbstract = afficheAbstract;
            }

            public String getAfficheDetails() {
                return afficheDetails;
            }

            public void setAfficheDetails(String afficheDetails) {
                this.afficheDetails = afficheDetails;
            }
        }
    }
}
