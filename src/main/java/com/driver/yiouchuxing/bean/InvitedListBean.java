/*
 * Carries three counts and an invite list. order, register and active are plain ints and stay 0
 * when never set. list holds InvitedList entries, each with a check status, a telephone and a
 * check time, all as strings. Setters keep the reference they are given, so a caller that still
 * holds the list sees later changes to it.
 */
package com.driver.yiouchuxing.bean;

import java.util.List;

/**
 * 描述：相当于邀请列表和邀请成功的司机列表
 */
public class InvitedListBean {

    /**
     * order : 1
     * register : 2
     */

    private int order;
    private int register;
    private int active;
    private List<InvitedList> list;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public List<InvitedList> getList() {
        return list;
    }

    public void setList(List<InvitedList> list) {
        this.list = list;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public static class InvitedList {
        /**
         * check_status : 1
         */

        private String check_status;
        private String tel;
        private String check_time;

        /**
         * toString reports only check_status and tel, leaving out check_time, and prints tel in
         * quotes but check_status without them. It labels itself with the outer class name, so its
         * log lines read as InvitedListBean.
         */
        @Override
        public String toString() {
            return "InvitedListBean{" +
                    "check_status=" + check_status +
                    ", tel='" + tel + '\'' +
                    '}';
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
