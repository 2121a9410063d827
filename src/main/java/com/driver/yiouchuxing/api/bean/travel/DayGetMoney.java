/*
 * Holds a result envelope of msg, code and url strings around a list of row records, with only
 * getters and setters. Its rows have the same fields as CaclueBean.DataBean, but three types
 * differ: orders is int instead of long, account_type is double instead of int, and close_date is
 * Object instead of String. Copying values between the two row types therefore needs explicit
 * casts wherever the type narrows.
 */
package com.driver.yiouchuxing.api.bean.travel;

import java.util.List;

public class DayGetMoney {
    private String msg;
    private String code;
    private String url;
    /**
     * Null until setData runs; getData returns that same list reference, not a copy.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, created with new DayGetMoney.DataBean(); it holds no reference back to the
     * envelope.
     */
    public static class DataBean {
        private String fid;
        private int company_id;
        private long driver_id;
        /**
         * int here, so a count above 2,147,483,647 cannot be stored.
         */
        private int orders;
        /**
         * Amounts are double and default to 0.0, with binary floating-point rounding when
         * combined.
         */
        private double total_flow_money;
        private double total_order_money;
        private double exce_order_money;
        private double transfer_exp;
        private double marketing_exp;
        private double other_exp;
        /**
         * Declared double, so setting 1 reads back as 1.0, and a cast to int truncates, e.g. 1.9
         * becomes 1.
         */
        private double account_type;
        private String account_date;
        /**
         * Typed Object, so any value may be stored; callers must check with instanceof before
         * casting, and it reads null when unset.
         */
        private Object close_date;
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

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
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

        public double getAccount_type() {
            return account_type;
        }

        public void setAccount_type(double account_type) {
            this.account_type = account_type;
        }

        public String getAccount_date() {
            return account_date;
        }

        public void setAccount_date(String account_date) {
            this.account_date = account_date;
        }

        /**
         * Returns the stored reference unchanged, with no conversion to a date or string.
         */
        public Object getClose_date() {
            return close_date;
        }

        public void setClose_date(Object close_date) {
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
