/*
 * Holds a result envelope of three strings (msg, code, url) around a list of row records, and does
 * nothing beyond storing and returning values. Each row carries a string fid, int and long ids and
 * counters, six double amounts, an int account_type, two date strings and an int status. The outer
 * class keeps only a reference to the list, so rows added to or removed from that list are seen
 * through getData.
 */
package com.driver.yiouchuxing.api.bean.travel;

import java.util.List;

public class CaclueBean {
    private String msg;
    /**
     * code is kept as text, so compare it with equals rather than ==; a missing code reads as
     * null.
     */
    private String code;
    private String url;
    /**
     * Null until setData runs; a null list and an empty list are distinct states, and iterating
     * the null one throws NullPointerException.
     */
    private List<DataBean> data;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a row is built as new CaclueBean.DataBean() without an outer instance.
     */
    public static class DataBean {
        private String fid;
        /**
         * Unset primitives read as 0, which a caller cannot tell apart from a stored 0.
         */
        private int company_id;
        private long driver_id;
        private long orders;
        /**
         * All six amounts are double and default to 0.0; sums of them follow binary floating-point
         * rounding, so 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double total_flow_money;
        private double total_order_money;
        private double exce_order_money;
        private double transfer_exp;
        private double marketing_exp;
        private double other_exp;
        private int account_type;
        /**
         * Both dates stay raw strings; nothing here parses or checks their format.
         */
        private String account_date;
        private String close_date;
        private int status;

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public int getCompany_id() {
            return company_id;
        }

        public void setCompany_id(int company_id) {
            this.company_id = company_id;
        }

        public long getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(long driver_id) {
            this.driver_id = driver_id;
        }

        public long getOrders() {
            return orders;
        }

        public void setOrders(long orders) {
            this.orders = orders;
        }

        public double getTotal_flow_money() {
            return total_flow_money;
        }

        public void setTotal_flow_money(double total_flow_money) {
            this.total_flow_money = total_flow_money;
        }

        public double getTotal_order_money() {
            return total_order_money;
        }

        public void setTotal_order_money(double total_order_money) {
            this.total_order_money = total_order_money;
        }

        public double getExce_order_money() {
            return exce_order_money;
        }

        public void setExce_order_money(double exce_order_money) {
            this.exce_order_money = exce_order_money;
        }

        public double getTransfer_exp() {
            return transfer_exp;
        }

        public void setTransfer_exp(double transfer_exp) {
            this.transfer_exp = transfer_exp;
        }

        public double getMarketing_exp() {
            return marketing_exp;
        }

        public void setMarketing_exp(double marketing_exp) {
            this.marketing_exp = marketing_exp;
        }

        public double getOther_exp() {
            return other_exp;
        }

        public void setOther_exp(double other_exp) {
            this.other_exp = other_exp;
        }

        public int getAccount_type() {
            return account_type;
        }

        public void setAccount_type(int account_type) {
            this.account_type = account_type;
        }

        public String getAccount_date() {
            return account_date;
        }

        public void setAccount_date(String account_date) {
            this.account_date = account_date;
        }

        public String getClose_date() {
            return close_date;
        }

        public void setClose_date(String close_date) {
            this.close_date = close_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
