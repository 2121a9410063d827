/*
 * Holds a result envelope of msg, code and url strings around a single nested record, with plain
 * getters and setters and no other logic. The record keeps four int ids, an int pickType, two
 * timestamp strings, a reason string and three boolean flags. The envelope stores only a reference
 * to it, so changes made through getData() alter the object the envelope holds.
 */
package com.driver.yiouchuxing.api.bean.travel;

public class CancleOrderBean {
    /**
     * A single object, not a list; null until setData is called, so chained calls on getData()
     * need a null check first.
     */
    private DataBean data;
    private String msg;
    private String code;
    private String url;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class DataBean {
        /**
         * The four ids are int, default 0, and cannot hold values above 2,147,483,647.
         */
        private int cancelOrderId;
        private int cancelReasonId;
        private int serviceTypeId;
        private int tripOrderId;
        /**
         * Both dates are raw strings; nothing here parses or checks them.
         */
        private String createData;
        private String updateDate;
        /**
         * The boolean flags default to false and use is-prefixed getters, e.g. isTransportWay().
         */
        private boolean transportWay;
        /**
         * An int code read back unchanged; unset reads 0.
         */
        private int pickType;
        private boolean userType;
        /**
         * Stored exactly as given; null when never set.
         */
        private String cancelReason;
        private boolean status;

        public int getCancelOrderId() {
            return cancelOrderId;
        }

        public void setCancelOrderId(int cancelOrderId) {
            this.cancelOrderId = cancelOrderId;
        }

        public int getCancelReasonId() {
            return cancelReasonId;
        }

        public void setCancelReasonId(int cancelReasonId) {
            this.cancelReasonId = cancelReasonId;
        }

        public int getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(int serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public int getTripOrderId() {
            return tripOrderId;
        }

        public void setTripOrderId(int tripOrderId) {
            this.tripOrderId = tripOrderId;
        }

        public String getCreateData() {
            return createData;
        }

        public void setCreateData(String createData) {
            this.createData = createData;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public boolean isTransportWay() {
            return transportWay;
        }

        public void setTransportWay(boolean transportWay) {
            this.transportWay = transportWay;
        }

        public int getPickType() {
            return pickType;
        }

        public void setPickType(int pickType) {
            this.pickType = pickType;
        }

        public boolean isUserType() {
            return userType;
        }

        public void setUserType(boolean userType) {
            this.userType = userType;
        }

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
