package com.driver.yiouchuxing.api.bean.travel;

/**
 * 首页司机统计：累计接单、累计收入、在线时长（小时）
 */
public class DriverCoBean {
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
        private DriverTopBean driverTop;
        private double totalTime;

        public DriverTopBean getDriverTop() {
            return driverTop;
        }

        public double getTotalTime() {
            return totalTime;
        }

        public static class DriverTopBean {
            private String sumOrder;
            private String sumIncome;

            public String getSumOrder() {
                return sumOrder;
            }

            public String getSumIncome() {
                return sumIncome;
            }
        }
    }
}
