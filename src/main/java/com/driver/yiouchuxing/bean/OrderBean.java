/*
 * Public-field order record that combines order status and money, route, passenger and
 * pickup/drop-off addresses, counters, and a list of OrderQuestionBean entries. The sample comment
 * pairs some names with unrelated kinds of text; for example, order_money holds a message and
 * road_haul a summary sentence. A string field's name therefore does not fix its content.
 */
package com.driver.yiouchuxing.bean;

import java.util.List;

public class OrderBean extends DBean {
    /**
     * id : 9977287
     * order_id : 1
     * order_status : 0
     * order_money : 操作提示：修改姓名成功
     * order_source_type : 1
     * order_time :
     * <p>
     * name : ccccc
     * grade : 西康路-->两路口
     * sex : 32
     * route_id : 1
     * route_name : ddddm
     * passenger_order_id :2016101702301115001035020683299165
     * pay_type : 1
     * driver_id : 1
     * road_haul : 本次行程共完成 1 单  收入 5 元
     */
    public String head;
    public int passenger_order_id;
    public int order_status;
    public String order_money;
    public String order_source_type;
    public String leave_word;
    public String order_time;

    public String order_type;

    public int sex;
    public String name;
    public String grade;
    public int route_id;
    public String road_haul;
    public String route_name;
    public String pay_type;
    public String up_addr;
    public String down_addr;
    public String yh_money;
    public int driver_id;
    public int order_id;
    public int orderNum;


    public int order_change_num;
    public int complain_num;
    public int guest_num;
    public String cy_leave_word_id;
    /**
     * questions is null, not empty, when unset, so check it for null before iterating.
     */
    public List<OrderQuestionBean> questions;

    public String on_bus_numb;
    public String id;
}
