package com.driver.yiouchuxing.api.bean.travel;

/**
 * 听单结果：data.tripOrder 不为空时表示派来了新订单，data.user 为下单乘客
 */
public class ListenOrderBean {
    private String msg;
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private TripOrderBean tripOrder;
        private UserBean user;

        public TripOrderBean getTripOrder() {
            return tripOrder;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * 行程订单。起终点坐标为 "经度,纬度" 文本；serviceTypeId 4 为定制包车
         */
        public static class TripOrderBean {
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
            private String riderPhone;
            private int orderStatus;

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

            public String getRiderPhone() {
                return riderPhone;
            }

            public int getOrderStatus() {
                return orderStatus;
            }
        }

        public static class UserBean {
            private String head;

            public String getHead() {
                return head;
            }
        }
    }
}
