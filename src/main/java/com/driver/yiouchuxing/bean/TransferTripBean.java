/*
 * Holds one trip record together with a list of per-passenger entries, each a PassengerDtlBean,
 * using private fields with direct getters and setters and no validation. The outer record and
 * each nested entry are filled independently: setPassengerDtl only stores a list reference, and
 * nothing links an entry's values back to the outer fields. Several names recur at both levels and
 * in TransferPassengerBean with different types, so values can't always be copied across without
 * conversion.
 */
package com.driver.yiouchuxing.bean;

import java.util.List;

/**
 * Unlike TransferPassengerBean it does not implement Serializable, and neither does
 * PassengerDtlBean, so passing an instance through ObjectOutputStream throws
 * NotSerializableException.
 */
public class TransferTripBean {

    /**
     * The int fields in this class (complain_num, driver_id, grade, group_id, guest_num, id,
     * on_bus_numb, order_change_num, transfer_type) read 0 until set, so a zero can mean either
     * unset or an actual zero.
     */
    private int complain_num;
    private String cy_leave_word_id;
    /**
     * An int here, while TransferPassengerBean types driver_id as Object, so moving that value
     * into this field needs a type check and conversion first.
     */
    private int driver_id;
    private int grade;
    private int group_id;
    private int guest_num;
    private int id;
    private String leave_word;
    private int on_bus_numb;
    /**
     * Typed Object; callers must inspect its runtime type before use, and the getter returns null
     * until a value is set.
     */
    private Object orderNum;
    private int order_change_num;
    /**
     * order_money and yh_money are Strings at this level, whereas PassengerDtlBean holds
     * order_money and driver_money as int; a caller that totals entries into the outer value, say
     * 30 and 45, must format 75 as "75" to store it.
     */
    private String order_money;
    private String order_source_type;
    private String order_status;
    private String order_time;
    private String order_type;
    private String pay_type;
    private String road_haul;
    private String route_name;
    private int transfer_type;
    private String yh_money;
    /**
     * Null until setPassengerDtl runs, so code iterating it must handle null as well as an empty
     * list.
     */
    private List<PassengerDtlBean> passengerDtl;

    public int getComplain_num() {
        return complain_num;
    }

    public void setComplain_num(int complain_num) {
        this.complain_num = complain_num;
    }

    public String getCy_leave_word_id() {
        return cy_leave_word_id;
    }

    public void setCy_leave_word_id(String cy_leave_word_id) {
        this.cy_leave_word_id = cy_leave_word_id;
    }

    public int getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(int driver_id) {
        this.driver_id = driver_id;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getGuest_num() {
        return guest_num;
    }

    public void setGuest_num(int guest_num) {
        this.guest_num = guest_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLeave_word() {
        return leave_word;
    }

    public void setLeave_word(String leave_word) {
        this.leave_word = leave_word;
    }

    public int getOn_bus_numb() {
        return on_bus_numb;
    }

    public void setOn_bus_numb(int on_bus_numb) {
        this.on_bus_numb = on_bus_numb;
    }

    public Object getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Object orderNum) {
        this.orderNum = orderNum;
    }

    public int getOrder_change_num() {
        return order_change_num;
    }

    public void setOrder_change_num(int order_change_num) {
        this.order_change_num = order_change_num;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_source_type() {
        return order_source_type;
    }

    public void setOrder_source_type(String order_source_type) {
        this.order_source_type = order_source_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getRoad_haul() {
        return road_haul;
    }

    public void setRoad_haul(String road_haul) {
        this.road_haul = road_haul;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public int getTransfer_type() {
        return transfer_type;
    }

    public void setTransfer_type(int transfer_type) {
        this.transfer_type = transfer_type;
    }

    public String getYh_money() {
        return yh_money;
    }

    public void setYh_money(String yh_money) {
        this.yh_money = yh_money;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this bean.
     */
    public List<PassengerDtlBean> getPassengerDtl() {
        return passengerDtl;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here
     * too, and passing null clears it.
     */
    public void setPassengerDtl(List<PassengerDtlBean> passengerDtl) {
        this.passengerDtl = passengerDtl;
    }

    /**
     * Static nested, so an entry needs no enclosing TransferTripBean instance and can be created
     * on its own; each entry is one element of passengerDtl.
     */
    public static class PassengerDtlBean {

        /**
         * String fields of an entry start as null and int fields as 0 until their setters run.
         */
        private String ck_tel;
        private String cy_leave_word_name;
        private String down_addr;
        private String down_lat;
        private String down_lon;
        /**
         * driver_money and order_money are int here, so they hold whole numbers only; a fractional
         * amount can't be stored unless the caller rounds or scales it first.
         */
        private int driver_money;
        /**
         * go_off_time and, further down, passenger_order_time are Strings; the entry does no date
         * parsing or ordering.
         */
        private String go_off_time;
        private String head;
        private String leave_word;
        private String nickname;
        private int on_bus_numb;
        private int order_money;
        private String order_source_type;
        private String order_status;
        private String others_name;
        private String others_tel;
        /**
         * pas_id and passenger_order_id are ints, so an entry missing either reads as 0 rather
         * than null.
         */
        private int pas_id;
        private int passenger_order_id;
        private String passenger_order_time;
        private int transfer_type;
        private String up_addr;
        private String up_lat;
        private String up_lon;
        /**
         * Declared last, yet its accessors come first in the class; member order has no effect on
         * behavior.
         */
        private int pay_state;

        public int getPay_state() {
            return pay_state;
        }

        public void setPay_state(int pay_state) {
            this.pay_state = pay_state;
        }

        public String getCk_tel() {
            return ck_tel;
        }

        public void setCk_tel(String ck_tel) {
            this.ck_tel = ck_tel;
        }

        public String getCy_leave_word_name() {
            return cy_leave_word_name;
        }

        public void setCy_leave_word_name(String cy_leave_word_name) {
            this.cy_leave_word_name = cy_leave_word_name;
        }

        public String getDown_addr() {
            return down_addr;
        }

        public void setDown_addr(String down_addr) {
            this.down_addr = down_addr;
        }

        public String getDown_lat() {
            return down_lat;
        }

        public void setDown_lat(String down_lat) {
            this.down_lat = down_lat;
        }

        public String getDown_lon() {
            return down_lon;
        }

        public void setDown_lon(String down_lon) {
            this.down_lon = down_lon;
        }

        public int getDriver_money() {
            return driver_money;
        }

        /**
         * Stores the int as given; nothing rejects negative values.
         */
        public void setDriver_money(int driver_money) {
            this.driver_money = driver_money;
        }

        public String getGo_off_time() {
            return go_off_time;
        }

        public void setGo_off_time(String go_off_time) {
            this.go_off_time = go_off_time;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getLeave_word() {
            return leave_word;
        }

        public void setLeave_word(String leave_word) {
            this.leave_word = leave_word;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOn_bus_numb() {
            return on_bus_numb;
        }

        public void setOn_bus_numb(int on_bus_numb) {
            this.on_bus_numb = on_bus_numb;
        }

        public int getOrder_money() {
            return order_money;
        }

        public void setOrder_money(int order_money) {
            this.order_money = order_money;
        }

        public String getOrder_source_type() {
            return order_source_type;
        }

        public void setOrder_source_type(String order_source_type) {
            this.order_source_type = order_source_type;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOthers_name() {
            return others_name;
        }

        public void setOthers_name(String others_name) {
            this.others_name = others_name;
        }

        public String getOthers_tel() {
            return others_tel;
        }

        public void setOthers_tel(String others_tel) {
            this.others_tel = others_tel;
        }

        public int getPas_id() {
            return pas_id;
        }

        public void setPas_id(int pas_id) {
            this.pas_id = pas_id;
        }

        public int getPassenger_order_id() {
            return passenger_order_id;
        }

        public void setPassenger_order_id(int passenger_order_id) {
            this.passenger_order_id = passenger_order_id;
        }

        public String getPassenger_order_time() {
            return passenger_order_time;
        }

        public void setPassenger_order_time(String passenger_order_time) {
            this.passenger_order_time = passenger_order_time;
        }

        public int getTransfer_type() {
            return transfer_type;
        }

        /**
         * Any int is accepted; an entry's value is independent of the outer bean's transfer_type,
         * and nothing keeps the two in step.
         */
        public void setTransfer_type(int transfer_type) {
            this.transfer_type = transfer_type;
        }

        public String getUp_addr() {
            return up_addr;
        }

        public void setUp_addr(String up_addr) {
            this.up_addr = up_addr;
        }

        public String getUp_lat() {
            return up_lat;
        }

        public void setUp_lat(String up_lat) {
            this.up_lat = up_lat;
        }

        public String getUp_lon() {
            return up_lon;
        }

        public void setUp_lon(String up_lon) {
            this.up_lon = up_lon;
        }
    }
}
