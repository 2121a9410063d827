/*
 * Stores route pricing in two parallel groups of price parts, bc and pc, each with a fee amount
 * and a fee id. Night variants of the totals, bases, fee amounts and fee ids sit next to a day
 * setting and a cross-period flag. Every value except route_id is a String, and the accessors pass
 * values through unchanged, so any parsing, summing or day-or-night choice happens in the caller.
 * toString renders every field for logs and debugging.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a field changes it. Instances serialized before such a change then fail to
 * deserialize.
 */
public class CallCarPriceBean implements Serializable {
    /**
     * Every price part in the bc group is a String, so sums such as base plus model price need
     * parsing first, and parsing null or non-numeric text throws.
     */
    private String bc_all_price;
    private String bc_base_price;
    private String bc_car_model_price;
    private String bc_ccgls_privce;
    private String bc_regulation;

    /**
     * Mirrors the bc group field for field, with the same five parts.
     */
    private String pc_all_price;
    private String pc_base_price;
    private String pc_car_model_price;
    private String pc_ccgls_privce;
    private String pc_regulation;

    /**
     * The only numeric field in the class; it defaults to 0 when never set, so an unset route and
     * route 0 look alike.
     */
    private int route_id;
    /**
     * Both route_km and load_num are text, so parse them before comparing, because under String
     * compareTo "9" sorts after "10".
     */
    private String route_km;

    private String fee_amount_bc; // 包车：最优价格费用金额
    private String fee_amount_pc; // 专车：最优价格费用金额
    private String load_num; // 路线适用上限总公里，上限公里数
    /**
     * Fee ids are Strings here but Integer in ActualSnPriceBean, so moving a value between them
     * needs Integer.parseInt and a null check.
     */
    private String optimal_fee_id_bc; // 包车：最优价格费用ID
    private String optimal_fee_id_pc; // 专车：最优价格费用ID

    /**
     * Each of the eight fields ending in _night matches a daytime field. Nothing in this class
     * chooses between day and night values, so the caller must pick using this field and
     * isAcrossTime.
     */
    private String day_time_conf; // 包车：白天夜间
    private String bc_all_price_night; // 包车 夜间 合计
    private String bc_base_price_night; // 包车基础_夜间
    private String fee_amount_bc_night; // 包车 夜间 最优价格费用金额
    private String fee_amount_pc_night; // 专车 夜间 最优价格费用金额
    /**
     * A String rather than a boolean, so its value has to be compared as text.
     */
    private String isAcrossTime; // 是否跨时间段
    private String optimal_fee_id_bc_night; // 包车：夜间最优价格费用id
    private String optimal_fee_id_pc_night; // 专车：夜间最优价格费用id
    private String pc_all_price_night; // 专车夜间_合计
    private String pc_base_price_night; // 专车夜间基础

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so a null field prints as the word null, for
        // example bc_all_price='null'. A newly added field shows up here only if it is added to
        // this chain by hand.
        return "CallCarPriceBean{" +
                "bc_all_price='" + bc_all_price + '\'' +
                ", bc_base_price='" + bc_base_price + '\'' +
                ", bc_car_model_price='" + bc_car_model_price + '\'' +
                ", bc_ccgls_privce='" + bc_ccgls_privce + '\'' +
                ", bc_regulation='" + bc_regulation + '\'' +
                ", pc_all_price='" + pc_all_price + '\'' +
                ", pc_base_price='" + pc_base_price + '\'' +
                ", pc_car_model_price='" + pc_car_model_price + '\'' +
                ", pc_ccgls_privce='" + pc_ccgls_privce + '\'' +
                ", pc_regulation='" + pc_regulation + '\'' +
                ", route_id=" + route_id +
                ", route_km='" + route_km + '\'' +
                ", fee_amount_bc='" + fee_amount_bc + '\'' +
                ", fee_amount_pc='" + fee_amount_pc + '\'' +
                ", load_num='" + load_num + '\'' +
                ", optimal_fee_id_bc='" + optimal_fee_id_bc + '\'' +
                ", optimal_fee_id_pc='" + optimal_fee_id_pc + '\'' +
                ", day_time_conf='" + day_time_conf + '\'' +
                ", bc_all_price_night='" + bc_all_price_night + '\'' +
                ", bc_base_price_night='" + bc_base_price_night + '\'' +
                ", fee_amount_bc_night='" + fee_amount_bc_night + '\'' +
                ", fee_amount_pc_night='" + fee_amount_pc_night + '\'' +
                ", isAcrossTime='" + isAcrossTime + '\'' +
                ", optimal_fee_id_bc_night='" + optimal_fee_id_bc_night + '\'' +
                ", optimal_fee_id_pc_night='" + optimal_fee_id_pc_night + '\'' +
                ", pc_all_price_night='" + pc_all_price_night + '\'' +
                ", pc_base_price_night='" + pc_base_price_night + '\'' +
                '}';
    }

    /**
     * The getters and setters below store and return values as given, with no trimming, parsing or
     * null check.
     */
    public String getBc_all_price() {
        return bc_all_price;
    }

    public void setBc_all_price(String bc_all_price) {
        this.bc_all_price = bc_all_price;
    }

    public String getBc_base_price() {
        return bc_base_price;
    }

    public void setBc_base_price(String bc_base_price) {
        this.bc_base_price = bc_base_price;
    }

    public String getBc_car_model_price() {
        return bc_car_model_price;
    }

    public void setBc_car_model_price(String bc_car_model_price) {
        this.bc_car_model_price = bc_car_model_price;
    }

    public String getBc_ccgls_privce() {
        return bc_ccgls_privce;
    }

    public void setBc_ccgls_privce(String bc_ccgls_privce) {
        this.bc_ccgls_privce = bc_ccgls_privce;
    }

    public String getBc_regulation() {
        return bc_regulation;
    }

    public void setBc_regulation(String bc_regulation) {
        this.bc_regulation = bc_regulation;
    }

    public String getPc_all_price() {
        return pc_all_price;
    }

    public void setPc_all_price(String pc_all_price) {
        this.pc_all_price = pc_all_price;
    }

    public String getPc_base_price() {
        return pc_base_price;
    }

    public void setPc_base_price(String pc_base_price) {
        this.pc_base_price = pc_base_price;
    }

    public String getPc_car_model_price() {
        return pc_car_model_price;
    }

    public void setPc_car_model_price(String pc_car_model_price) {
        this.pc_car_model_price = pc_car_model_price;
    }

    public String getPc_ccgls_privce() {
        return pc_ccgls_privce;
    }

    public void setPc_ccgls_privce(String pc_ccgls_privce) {
        this.pc_ccgls_privce = pc_ccgls_privce;
    }

    public String getPc_regulation() {
        return pc_regulation;
    }

    public void setPc_regulation(String pc_regulation) {
        this.pc_regulation = pc_regulation;
    }

    /**
     * Returns the primitive directly, so unlike the String fields it has no null case.
     */
    public int getRoute_id() {
        return route_id;
    }

    public void setRoute_id(int route_id) {
        this.route_id = route_id;
    }

    public String getRoute_km() {
        return route_km;
    }

    public void setRoute_km(String route_km) {
        this.route_km = route_km;
    }

    public String getFee_amount_bc() {
        return fee_amount_bc;
    }

    public void setFee_amount_bc(String fee_amount_bc) {
        this.fee_amount_bc = fee_amount_bc;
    }

    public String getFee_amount_pc() {
        return fee_amount_pc;
    }

    public void setFee_amount_pc(String fee_amount_pc) {
        this.fee_amount_pc = fee_amount_pc;
    }

    public String getLoad_num() {
        return load_num;
    }

    public void setLoad_num(String load_num) {
        this.load_num = load_num;
    }

    public String getOptimal_fee_id_bc() {
        return optimal_fee_id_bc;
    }

    public void setOptimal_fee_id_bc(String optimal_fee_id_bc) {
        this.optimal_fee_id_bc = optimal_fee_id_bc;
    }

    public String getOptimal_fee_id_pc() {
        return optimal_fee_id_pc;
    }

    public void setOptimal_fee_id_pc(String optimal_fee_id_pc) {
        this.optimal_fee_id_pc = optimal_fee_id_pc;
    }

    public String getDay_time_conf() {
        return day_time_conf;
    }

    public void setDay_time_conf(String day_time_conf) {
        this.day_time_conf = day_time_conf;
    }

    public String getBc_all_price_night() {
        return bc_all_price_night;
    }

    public void setBc_all_price_night(String bc_all_price_night) {
        this.bc_all_price_night = bc_all_price_night;
    }

    public String getBc_base_price_night() {
        return bc_base_price_night;
    }

    public void setBc_base_price_night(String bc_base_price_night) {
        this.bc_base_price_night = bc_base_price_night;
    }

    public String getFee_amount_bc_night() {
        return fee_amount_bc_night;
    }

    public void setFee_amount_bc_night(String fee_amount_bc_night) {
        this.fee_amount_bc_night = fee_amount_bc_night;
    }

    public String getFee_amount_pc_night() {
        return fee_amount_pc_night;
    }

    public void setFee_amount_pc_night(String fee_amount_pc_night) {
        this.fee_amount_pc_night = fee_amount_pc_night;
    }

    /**
     * The field is a String, so the getter is named getIsAcrossTime, and bean introspection
     * reports the property as isAcrossTime.
     */
    public String getIsAcrossTime() {
        return isAcrossTime;
    }

    public void setIsAcrossTime(String isAcrossTime) {
        this.isAcrossTime = isAcrossTime;
    }

    public String getOptimal_fee_id_bc_night() {
        return optimal_fee_id_bc_night;
    }

    public void setOptimal_fee_id_bc_night(String optimal_fee_id_bc_night) {
        this.optimal_fee_id_bc_night = optimal_fee_id_bc_night;
    }

    public String getOptimal_fee_id_pc_night() {
        return optimal_fee_id_pc_night;
    }

    public void setOptimal_fee_id_pc_night(String optimal_fee_id_pc_night) {
        this.optimal_fee_id_pc_night = optimal_fee_id_pc_night;
    }

    public String getPc_all_price_night() {
        return pc_all_price_night;
    }

    public void setPc_all_price_night(String pc_all_price_night) {
        this.pc_all_price_night = pc_all_price_night;
    }

    public String getPc_base_price_night() {
        return pc_base_price_night;
    }

    public void setPc_base_price_night(String pc_base_price_night) {
        this.pc_base_price_night = pc_base_price_night;
    }
}
