/*
 * Holds one order record as a plain serializable container: each private field has a matching
 * getter and setter that read or write it directly, with no validation, conversion or state shared
 * between them. Most values are Strings even where they look numeric, some are ints, and driver_id
 * and driver_order_id are untyped Objects. Because the class implements Serializable, an instance
 * can go whole through Java serialization, which requires whatever sits in the Object fields to be
 * serializable too.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before such a change then fail to
 * deserialize.
 */
public class TransferPassengerBean implements Serializable {

    /**
     * Every String field here, and both Object fields, stay null until their setter runs, so
     * callers should expect null from any getter whose setter was never called.
     */
    private String cancel_reason;
    private String cancel_reason_id;
    private String car_model_colour;
    /**
     * An int, so an unset cid reads as 0 and can't be told apart from an explicit 0; the same
     * holds for group_id, id, on_bus_numb, pas_id, pay_state, receiveOrder, transfer_type and
     * taxi_status.
     */
    private int cid;
    private String cy_leave_word_id;
    private String cy_leave_word_name;
    private String cy_pj_id;
    private String cy_pj_name;
    /**
     * Held as text; any arithmetic on it needs a parse such as Double.parseDouble, which throws on
     * null or non-numeric input.
     */
    private String disRate;
    /**
     * down_addr, down_lat, down_lon and down_region_code are all Strings, mirrored by the up_
     * group further down; turning the lat and lon values into numbers is left to callers.
     */
    private String down_addr;
    private String down_lat;
    private String down_lon;
    private String down_region_code;
    private String driver_grade;
    private String driver_head;
    /**
     * Typed Object, so any value fits and a caller must check its runtime type before casting;
     * when the bean is serialized, this value must itself be Serializable or the write throws
     * NotSerializableException.
     */
    private Object driver_id;
    /**
     * driver_money, order_money, pay_amt, pay_refund and yh_money are Strings here, while
     * TransferTripBean.PassengerDtlBean keeps driver_money and order_money as int, so copying
     * values between the two classes needs an explicit conversion in each direction.
     */
    private String driver_money;
    private String driver_name;
    /**
     * Also an Object, under the same casting and serialization rules as driver_id.
     */
    private Object driver_order_id;
    private String driver_order_numb;
    private String driver_order_status;
    private String evaluate;
    private String fights_no;
    private String go_end;
    private String go_off;
    private int group_id;
    private int id;
    private String leave_word;
    private String notice_time;
    private int on_bus_numb;
    private String on_bus_time;
    /**
     * Both are plain Strings; the bean neither parses them nor checks how the start relates to the
     * end.
     */
    private String orderTimeEnd;
    private String orderTimeStart;
    private String order_money;
    private String order_source_type;
    private String order_status;
    private String order_time;
    private String order_type;
    private String others_name;
    private String others_tel;
    private int pas_id;
    private String passenger_head;
    private String passenger_name;
    private String passenger_tel;
    private String pay_amt;
    /**
     * Declared beside pay_amt although its accessors sit last in the class; member order has no
     * effect on behavior or on default serialization.
     */
    private String pay_refund;
    private int pay_state;
    private String pay_type;
    private String pj_score;
    private String plate_num;
    private String print_invoice;
    private int receiveOrder;
    private String road_haul;
    private String sendMsgFlag;
    private String sj_tel;
    private String strategyId;
    private String tid;
    private int transfer_type;
    private int taxi_status;
    private String trid;
    private String up_addr;
    private String up_lat;
    private String up_lon;
    private String up_region_code;
    private String yh_money;

    /**
     * Each getter here returns the field as stored, so a value never set comes back as null for
     * Strings and Objects and as 0 for ints.
     */
    public String getCancel_reason() {
        return cancel_reason;
    }

    /**
     * Each setter stores its argument unchanged, with no trimming, null check or range check; the
     * last write wins.
     */
    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCancel_reason_id() {
        return cancel_reason_id;
    }

    public void setCancel_reason_id(String cancel_reason_id) {
        this.cancel_reason_id = cancel_reason_id;
    }

    public String getCar_model_colour() {
        return car_model_colour;
    }

    public void setCar_model_colour(String car_model_colour) {
        this.car_model_colour = car_model_colour;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCy_leave_word_id() {
        return cy_leave_word_id;
    }

    public void setCy_leave_word_id(String cy_leave_word_id) {
        this.cy_leave_word_id = cy_leave_word_id;
    }

    public String getCy_leave_word_name() {
        return cy_leave_word_name;
    }

    public void setCy_leave_word_name(String cy_leave_word_name) {
        this.cy_leave_word_name = cy_leave_word_name;
    }

    public String getCy_pj_id() {
        return cy_pj_id;
    }

    public void setCy_pj_id(String cy_pj_id) {
        this.cy_pj_id = cy_pj_id;
    }

    public String getCy_pj_name() {
        return cy_pj_name;
    }

    public void setCy_pj_name(String cy_pj_name) {
        this.cy_pj_name = cy_pj_name;
    }

    public String getDisRate() {
        return disRate;
    }

    public void setDisRate(String disRate) {
        this.disRate = disRate;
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

    /**
     * Accepts any String, so text that isn't a number is stored without complaint and only fails
     * later, when a caller tries to parse it.
     */
    public void setDown_lat(String down_lat) {
        this.down_lat = down_lat;
    }

    public String getDown_lon() {
        return down_lon;
    }

    public void setDown_lon(String down_lon) {
        this.down_lon = down_lon;
    }

    public String getDown_region_code() {
        return down_region_code;
    }

    public void setDown_region_code(String down_region_code) {
        this.down_region_code = down_region_code;
    }

    public String getDriver_grade() {
        return driver_grade;
    }

    public void setDriver_grade(String driver_grade) {
        this.driver_grade = driver_grade;
    }

    public String getDriver_head() {
        return driver_head;
    }

    public void setDriver_head(String driver_head) {
        this.driver_head = driver_head;
    }

    /**
     * Returns the raw Object; the caller decides how to read it, for example checking instanceof
     * Number before taking a numeric value.
     */
    public Object getDriver_id() {
        return driver_id;
    }

    /**
     * Accepts any Object, including null; storing a non-serializable value here makes serializing
     * the whole bean fail.
     */
    public void setDriver_id(Object driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_money() {
        return driver_money;
    }

    public void setDriver_money(String driver_money) {
        this.driver_money = driver_money;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public Object getDriver_order_id() {
        return driver_order_id;
    }

    public void setDriver_order_id(Object driver_order_id) {
        this.driver_order_id = driver_order_id;
    }

    public String getDriver_order_numb() {
        return driver_order_numb;
    }

    public void setDriver_order_numb(String driver_order_numb) {
        this.driver_order_numb = driver_order_numb;
    }

    public String getDriver_order_status() {
        return driver_order_status;
    }

    public void setDriver_order_status(String driver_order_status) {
        this.driver_order_status = driver_order_status;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getFights_no() {
        return fights_no;
    }

    public void setFights_no(String fights_no) {
        this.fights_no = fights_no;
    }

    public String getGo_end() {
        return go_end;
    }

    public void setGo_end(String go_end) {
        this.go_end = go_end;
    }

    public String getGo_off() {
        return go_off;
    }

    public void setGo_off(String go_off) {
        this.go_off = go_off;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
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

    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }

    public int getOn_bus_numb() {
        return on_bus_numb;
    }

    public void setOn_bus_numb(int on_bus_numb) {
        this.on_bus_numb = on_bus_numb;
    }

    public String getOn_bus_time() {
        return on_bus_time;
    }

    public void setOn_bus_time(String on_bus_time) {
        this.on_bus_time = on_bus_time;
    }

    public String getOrderTimeEnd() {
        return orderTimeEnd;
    }

    public void setOrderTimeEnd(String orderTimeEnd) {
        this.orderTimeEnd = orderTimeEnd;
    }

    public String getOrderTimeStart() {
        return orderTimeStart;
    }

    public void setOrderTimeStart(String orderTimeStart) {
        this.orderTimeStart = orderTimeStart;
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

    public String getPassenger_head() {
        return passenger_head;
    }

    public void setPassenger_head(String passenger_head) {
        this.passenger_head = passenger_head;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getPassenger_tel() {
        return passenger_tel;
    }

    public void setPassenger_tel(String passenger_tel) {
        this.passenger_tel = passenger_tel;
    }

    public String getPay_amt() {
        return pay_amt;
    }

    public void setPay_amt(String pay_amt) {
        this.pay_amt = pay_amt;
    }

    public int getPay_state() {
        return pay_state;
    }

    public void setPay_state(int pay_state) {
        this.pay_state = pay_state;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPj_score() {
        return pj_score;
    }

    public void setPj_score(String pj_score) {
        this.pj_score = pj_score;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getPrint_invoice() {
        return print_invoice;
    }

    public void setPrint_invoice(String print_invoice) {
        this.print_invoice = print_invoice;
    }

    public int getReceiveOrder() {
        return receiveOrder;
    }

    public void setReceiveOrder(int receiveOrder) {
        this.receiveOrder = receiveOrder;
    }

    public String getRoad_haul() {
        return road_haul;
    }

    public void setRoad_haul(String road_haul) {
        this.road_haul = road_haul;
    }

    public String getSendMsgFlag() {
        return sendMsgFlag;
    }

    public void setSendMsgFlag(String sendMsgFlag) {
        this.sendMsgFlag = sendMsgFlag;
    }

    public String getSj_tel() {
        return sj_tel;
    }

    public void setSj_tel(String sj_tel) {
        this.sj_tel = sj_tel;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getTransfer_type() {
        return transfer_type;
    }

    /**
     * Accepts any int, negative included; no set of allowed values is checked here, and the same
     * goes for setTaxi_status.
     */
    public void setTransfer_type(int transfer_type) {
        this.transfer_type = transfer_type;
    }

    public int getTaxi_status() {
        return taxi_status;
    }

    public void setTaxi_status(int taxi_status) {
        this.taxi_status = taxi_status;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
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

    public String getUp_region_code() {
        return up_region_code;
    }

    public void setUp_region_code(String up_region_code) {
        this.up_region_code = up_region_code;
    }

    public String getYh_money() {
        return yh_money;
    }

    public void setYh_money(String yh_money) {
        this.yh_money = yh_money;
    }

    /**
     * pay_refund accessors are placed here, apart from the field's declaration.
     */
    public String getPay_refund() {
        return pay_refund;
    }

    /**
     * Stores the String unchanged; like the other amount fields it is never parsed or validated by
     * this class.
     */
    public void setPay_refund(String pay_refund) {
        this.pay_refund = pay_refund;
    }
}
