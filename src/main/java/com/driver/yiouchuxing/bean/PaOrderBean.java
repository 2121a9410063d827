/*
 * Public-field record of a passenger order. It holds passenger and driver identities, pickup and
 * drop-off addresses with coordinates, flight number, money amounts, status codes, and payment,
 * review and timing fields. Coordinates such as up_lat and down_lon are strings, so numeric use
 * needs parsing, after first handling a null or empty value. Money comes in mixed types: amount
 * and order_money are doubles, while driver_money, pay_amt, yh_money and payAmt are strings.
 */
package com.driver.yiouchuxing.bean;

public class PaOrderBean extends DBean {

    public int pas_id;
    public String others_name;
    public String others_tel;
    public double amount;
    public double order_money;
    public String comment;
    public String car_model_colour;
    public String driver_money;
    public String down_addr;
    public String down_lat;
    public String down_lon;
    public int cid;
    public String order_type;

    public int transfer_type;
    public String down_region_code;

    public String driver_name;
    public String orderNo;
    public String apname;

    public String driver_grade;
    public String cancel_reason;
    /**
     * order_status and driver_order_status are strings compared as text, while pay_state and
     * pay_result are ints that stay 0 when absent.
     */
    public String order_status;
    public String order_source_type;
    public String fights_no;
    public String order_time;

    public String disRate;
    public String driver_order_status;
    public String pay_time;
    public String notice_time;
    public int driver_order_id;

    public String cancel_reason_id;
    public String pay_type;
    public int pay_state;
    public String pay_refund;
    public int pay_result;
    public String plate_num;
    public int id;
    public int group_id;
    public String road_haul;
    public String route_id;
    public String tags;
    public String tid;
    public String driver_order_numb;
    public String leave_word;
    public String go_off;
    public String go_off_time;

    public String cy_leave_word_id;
    public String cy_pj_id;
    public String cy_pj_name;
    public String cy_leave_word_name;
    public String pay_amt;


    public String yh_money;

    public int driver_id;

    public String sendMsgFlag;
    public String strategyId;
    public String up_region_code;
    public String up_lon;

    public String sj_tel;
    public String pj_score;
    public int receiveOrder;
    public int platform;
    public String up_lat;
    public String on_bus_time;
    public String orderTimeStart;
    public String up_addr;
    /**
     * on_bus_numb is an int here but a String in OrderBean, so the same key has different types
     * across these beans.
     */
    public int on_bus_numb;
    public String evaluate;
    public String startPrice;
    public String driver_head;
    public int taxi_status;
    public String passenger_tel;
    public String passenger_head;
    public String passenger_name;
    public String passenger_order_time;
    public String perPrice;
    public String orderTimeEnd;

    public String arrive_time;
    public String cityCode;
    public String distance;
    public String open_oid;
    /**
     * passengerName and payAmt sit beside passenger_name and pay_amt. Each pair is separate
     * storage, so filling one field leaves its partner null.
     */
    public String passengerName;
    public String payAmt;
    public String print_invoice;
    public String starLevel;
    public String trid;
}
