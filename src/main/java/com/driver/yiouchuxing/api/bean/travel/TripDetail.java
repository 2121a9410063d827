package com.driver.yiouchuxing.api.bean.travel;

/**
 * 行程详情，只取订单状态（5 表示乘客已取消）
 */
public class TripDetail {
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

        public TripOrderBean getTripOrder() {
            return tripOrder;
        }

        public static class TripOrderBean {
            private int orderStatus;

            public int getOrderStatus() {
                return orderStatus;
            }
        }
    }
}
