package com.driver.yiouchuxing.api.bean.travel;

import java.util.List;

/**
 * 司机的行程订单列表
 */
public class PushMatchBean {
    private String msg;
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条行程订单。orderStatus：2 待接乘客，3 行程中，4 已完成，5 已取消
     */
    public static class DataBean {
        private int tripOrderId;
        private String orderNum;
        private int serviceTypeId;
        private int useType;
        private int carType;
        private String days;
        private int memberNum;
        private String startAddress;
        private String endAddress;
        private String startPoint;
        private String endPoint;
        private String appointmentTime;
        private String remark;
        private int orderStatus;
        private String driverAmount;
        private boolean payStatus;

        public int getTripOrderId() {
            return tripOrderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getServiceTypeId() {
            return serviceTypeId;
        }

        public int getUseType() {
            return useType;
        }

        public int getCarType() {
            return carType;
        }

        public String getDays() {
            return days;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getDriverAmount() {
            return driverAmount;
        }

        public boolean isPayStatus() {
            return payStatus;
        }
    }
}
