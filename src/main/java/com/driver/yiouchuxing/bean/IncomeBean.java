package com.driver.yiouchuxing.bean;

import java.util.List;

/**
 * 月度收支明细：当月收入、支出，按日分组的流水
 */
public class IncomeBean {
    private double inMoeny;
    private double outMoeny;
    private List<ListBean> list;

    public double getInMoeny() {
        return inMoeny;
    }

    public double getOutMoeny() {
        return outMoeny;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一天的流水
     */
    public static class ListBean {
        private String date;
        private double inMoeny;
        private double outMoeny;
        private List<RowsBean> rows;

        public String getDate() {
            return date;
        }

        public double getInMoeny() {
            return inMoeny;
        }

        public double getOutMoeny() {
            return outMoeny;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * 一条流水：type 0 收入、1 支出；ye 为该笔之后的余额
         */
        public static class RowsBean {
            private int orderId;
            private int orderType;
            private String orderTypeName;
            private String time;
            private int type;
            private double money;
            private double ye;

            public int getOrderId() {
                return orderId;
            }

            public int getOrderType() {
                return orderType;
            }

            public String getOrderTypeName() {
                return orderTypeName;
            }

            public String getTime() {
                return time;
            }

            public int getType() {
                return type;
            }

            public double getMoney() {
                return money;
            }

            public double getYe() {
                return ye;
            }
        }
    }
}
