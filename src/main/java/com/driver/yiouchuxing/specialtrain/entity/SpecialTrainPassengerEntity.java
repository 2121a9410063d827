/*
 * Holds one order record as a flat, mutable set of public fields. Most fields also have a plain
 * getter and setter, and toString, equals and hashCode cover all of them. Most String and Object
 * fields start as "", so reading them before any set returns an empty string rather than null.
 * orderNo and open_oid start as null, and the primitive fields start at zero. Because equals and
 * hashCode read all fields, two instances are equal only when every value matches. Changing any
 * field after an instance is stored in a hash-based collection can change its hash.
 */
package com.driver.yiouchuxing.specialtrain.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Implements Serializable with no custom serialization hooks, so Java serialization writes all of
 * these non-transient fields. Whatever is stored in the Object-typed fields must itself be
 * serializable, or writing throws NotSerializableException.
 */
public class SpecialTrainPassengerEntity implements Serializable {

    /**
     * Object-typed fields such as this one start as an empty String but accept any value. Because
     * equals compares them with Objects.equals, a String "5" in one instance and an Integer 5 in
     * the other make the two unequal, and readers must check the runtime type before casting.
     */
    public Object actualAmt = "";
    public String actualDistance = "";
    public Object amount = "";
    public String arriveTime = "";
    public String brand = "";
    public String cancelReason = "";
    public String carModel = "";
    public String cityCode = "";
    public String ck_tel = "";
    public String colour = "";
    public String comment = "";
    public Object createBy = "";
    public String createDate = "";
    public String cy_leave_word_id = "";
    public String cy_leave_word_name = "";
    /**
     * delFlag and del_flag are two independent fields with separate accessors. Setting one leaves
     * the other unchanged, and equals requires both to match.
     */
    public String delFlag = "";
    public String del_flag = "";
    public String distance = "";
    public String down_addr = "";
    public String down_lat = "";
    public String down_lon = "";
    public Object driverId = "";
    public String driverName = "";
    public String driverTel = "";
    /**
     * A primitive int, so it defaults to 0 and can never be null. An unset value and an explicit 0
     * cannot be told apart, either here or in equals.
     */
    public int driver_status;
    public String endAddr = "";
    public String endLat = "";
    public String endLon = "";
    public String endTitle = "";
    public Object estimateAmt = "";
    public String headImg = "";
    public Object id = "";
    public Object isInvoiced = "";
    public String lat = "";
    public String leave_word = "";
    public String lon = "";
    public String modelName = "";
    public String nickname = "";
    public Object orderId = "";
    /**
     * Unlike the neighbouring String fields, orderNo has no initializer. It stays null until
     * assigned, getOrderNo returns null for it, and toString prints orderNo='null'.
     */
    public String orderNo;
    public Object orderType = "";
    /**
     * equals compares this with Double.compare rather than ==. Two NaN amounts therefore count as
     * equal, while 0.0 and -0.0 count as different, which matches how the boxed Double hashes in
     * hashCode.
     */
    public double order_money;
    public int order_status;
    public String others_name = "";
    public String others_tel = "";
    public String passengerName = "";
    public String passengerTel = "";
    public int passenger_order_id;
    public String passenger_order_time = "";
    public String pickTime = "";
    public String plateNum = "";
    public String remarks = "";
    public Object sortKey = "";
    public String starLevel = "";
    public String startAddr = "";
    public String startLat = "";
    public String startLon = "";
    public String startTitle = "";
    public String tags = "";
    public String up_addr = "";
    public String up_lat = "";
    public String up_lon = "";
    public Object updateBy = "";
    public String updateDate = "";
    public Object userId = "";
    public String userName = "";

    /**
     * tid and trid sit outside the alphabetical block but still take part in toString, equals and
     * hashCode.
     */
    public String tid = "";
    public String trid = "";


    /**
     * orderModel defaults to 0 and has no getter or setter, so it is only reachable as a public
     * field.
     */
    public int orderModel;

    public String getTid() {
        return tid;
    }

    /**
     * Like every setter here, this assigns the given reference without validation. Passing null
     * replaces the "" default, and getTid then returns null.
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    /**
     * 乘客头像
     */
    public String passenger_head = "";

    /**
     * passenger_head starts as "", is declared between accessor blocks, and is compared, hashed
     * and printed at the end of the field lists.
     */
    public String getPassenger_head() {
        return passenger_head;
    }

    public void setPassenger_head(String passenger_head) {
        this.passenger_head = passenger_head;
    }

    /**
     * Returns whatever was last stored, "" by default. Calling Double.parseDouble on that default
     * throws NumberFormatException, so numeric use needs a type and emptiness check first.
     */
    public Object getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(Object actualAmt) {
        this.actualAmt = actualAmt;
    }

    public String getActualDistance() {
        return actualDistance;
    }

    public void setActualDistance(String actualDistance) {
        this.actualDistance = actualDistance;
    }

    /**
     * This amount is an Object, while SpecialTrainPayResult keeps its amount as a primitive
     * double, so copying a value between the two needs an explicit conversion.
     */
    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCk_tel() {
        return ck_tel;
    }

    public void setCk_tel(String ck_tel) {
        this.ck_tel = ck_tel;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Object getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Object createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    /**
     * driverId is an Object, so an id stored as Integer 7 and one stored as Long 7 are different
     * values under equals.
     */
    public Object getDriverId() {
        return driverId;
    }

    public void setDriverId(Object driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    /**
     * Never null. An order whose status was never set reads as 0.
     */
    public int getDriver_status() {
        return driver_status;
    }

    public void setDriver_status(int driver_status) {
        this.driver_status = driver_status;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public Object getEstimateAmt() {
        return estimateAmt;
    }

    public void setEstimateAmt(Object estimateAmt) {
        this.estimateAmt = estimateAmt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * id, orderId and passenger_order_id are three separate fields of different types (Object,
     * Object and int). Setting one does not change the others, and equals requires all three to
     * match.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getIsInvoiced() {
        return isInvoiced;
    }

    public void setIsInvoiced(Object isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLeave_word() {
        return leave_word;
    }

    public void setLeave_word(String leave_word) {
        this.leave_word = leave_word;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Object getOrderId() {
        return orderId;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    /**
     * May return null, because orderNo has no default.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    /**
     * A double that defaults to 0.0, so an unpriced record reads as zero rather than as absent.
     */
    public double getOrder_money() {
        return order_money;
    }

    public void setOrder_money(double order_money) {
        this.order_money = order_money;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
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

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerTel() {
        return passengerTel;
    }

    public void setPassengerTel(String passengerTel) {
        this.passengerTel = passengerTel;
    }

    /**
     * A primitive int, so it defaults to 0, and values outside the int range cannot be held.
     */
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

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * sortKey is an Object, so ordering by it needs a type-aware comparator. The field itself is
     * not Comparable.
     */
    public Object getSortKey() {
        return sortKey;
    }

    public void setSortKey(Object sortKey) {
        this.sortKey = sortKey;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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

    public Object getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Object updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * userId may hold any type. Two records with the same user stored as different types compare
     * unequal.
     */
    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Overwrites the "" default. Passing null makes toString print userName='null'.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * platform has no accessors, defaults to 0, and is compared and hashed like the other ints.
     */
    public int platform;
    /**
     * open_oid has no initializer or accessors, so it stays null until assigned directly. toString
     * then prints open_oid='null'.
     */
    public String open_oid;


    /**
     * Concatenates the fields in declaration order. String fields are wrapped in single quotes,
     * while Object and primitive fields are not, so a default instance begins actualAmt=,
     * actualDistance=''. Null values print as null through string concatenation.
     */
    @Override
    public String toString() {
        return "SpecialTrainPassengerEntity{" +
                "actualAmt=" + actualAmt +
                ", actualDistance='" + actualDistance + '\'' +
                ", amount=" + amount +
                ", arriveTime='" + arriveTime + '\'' +
                ", brand='" + brand + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", carModel='" + carModel + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", ck_tel='" + ck_tel + '\'' +
                ", colour='" + colour + '\'' +
                ", comment='" + comment + '\'' +
                ", createBy=" + createBy +
                ", createDate='" + createDate + '\'' +
                ", cy_leave_word_id='" + cy_leave_word_id + '\'' +
                ", cy_leave_word_name='" + cy_leave_word_name + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", distance='" + distance + '\'' +
                ", down_addr='" + down_addr + '\'' +
                ", down_lat='" + down_lat + '\'' +
                ", down_lon='" + down_lon + '\'' +
                ", driverId=" + driverId +
                ", driverName='" + driverName + '\'' +
                ", driverTel='" + driverTel + '\'' +
                ", driver_status=" + driver_status +
                ", endAddr='" + endAddr + '\'' +
                ", endLat='" + endLat + '\'' +
                ", endLon='" + endLon + '\'' +
                ", endTitle='" + endTitle + '\'' +
                ", estimateAmt=" + estimateAmt +
                ", headImg='" + headImg + '\'' +
                ", id=" + id +
                ", isInvoiced=" + isInvoiced +
                ", lat='" + lat + '\'' +
                ", leave_word='" + leave_word + '\'' +
                ", lon='" + lon + '\'' +
                ", modelName='" + modelName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", orderId=" + orderId +
                ", orderType=" + orderType +
                ", order_money=" + order_money +
                ", order_status=" + order_status +
                ", others_name='" + others_name + '\'' +
                ", others_tel='" + others_tel + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerTel='" + passengerTel + '\'' +
                ", passenger_order_id=" + passenger_order_id +
                ", passenger_order_time='" + passenger_order_time + '\'' +
                ", pickTime='" + pickTime + '\'' +
                ", plateNum='" + plateNum + '\'' +
                ", remarks='" + remarks + '\'' +
                ", sortKey=" + sortKey +
                ", starLevel='" + starLevel + '\'' +
                ", startAddr='" + startAddr + '\'' +
                ", startLat='" + startLat + '\'' +
                ", startLon='" + startLon + '\'' +
                ", startTitle='" + startTitle + '\'' +
                ", tags='" + tags + '\'' +
                ", up_addr='" + up_addr + '\'' +
                ", up_lat='" + up_lat + '\'' +
                ", up_lon='" + up_lon + '\'' +
                ", updateBy=" + updateBy +
                ", updateDate='" + updateDate + '\'' +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", tid='" + tid + '\'' +
                ", trid='" + trid + '\'' +
                ", orderModel=" + orderModel +
                ", platform=" + platform +
                ", open_oid='" + open_oid + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", passenger_head='" + passenger_head + '\'' +
                '}';
    }

    /**
     * Checks identity first, then rejects null and any object of another runtime class. It then
     * compares the six primitive fields before the reference fields, and && stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares getClass rather than using instanceof, an instance of a subclass
        // never equals an instance of this class, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        SpecialTrainPassengerEntity that = (SpecialTrainPassengerEntity) o;
        // Objects.equals treats two nulls as equal and a null against "" as unequal, so a field
        // set to null differs from one left at its default.
        return driver_status == that.driver_status &&
                Double.compare(that.order_money, order_money) == 0 &&
                order_status == that.order_status &&
                passenger_order_id == that.passenger_order_id &&
                orderModel == that.orderModel &&
                platform == that.platform &&
                Objects.equals(actualAmt, that.actualAmt) &&
                Objects.equals(actualDistance, that.actualDistance) &&
                Objects.equals(amount, that.amount) &&
                Objects.equals(arriveTime, that.arriveTime) &&
                Objects.equals(brand, that.brand) &&
                Objects.equals(cancelReason, that.cancelReason) &&
                Objects.equals(carModel, that.carModel) &&
                Objects.equals(cityCode, that.cityCode) &&
                Objects.equals(ck_tel, that.ck_tel) &&
                Objects.equals(colour, that.colour) &&
                Objects.equals(comment, that.comment) &&
                Objects.equals(createBy, that.createBy) &&
                Objects.equals(createDate, that.createDate) &&
                Objects.equals(cy_leave_word_id, that.cy_leave_word_id) &&
                Objects.equals(cy_leave_word_name, that.cy_leave_word_name) &&
                Objects.equals(delFlag, that.delFlag) &&
                Objects.equals(del_flag, that.del_flag) &&
                Objects.equals(distance, that.distance) &&
                Objects.equals(down_addr, that.down_addr) &&
                Objects.equals(down_lat, that.down_lat) &&
                Objects.equals(down_lon, that.down_lon) &&
                Objects.equals(driverId, that.driverId) &&
                Objects.equals(driverName, that.driverName) &&
                Objects.equals(driverTel, that.driverTel) &&
                Objects.equals(endAddr, that.endAddr) &&
                Objects.equals(endLat, that.endLat) &&
                Objects.equals(endLon, that.endLon) &&
                Objects.equals(endTitle, that.endTitle) &&
                Objects.equals(estimateAmt, that.estimateAmt) &&
                Objects.equals(headImg, that.headImg) &&
                Objects.equals(id, that.id) &&
                Objects.equals(isInvoiced, that.isInvoiced) &&
                Objects.equals(lat, that.lat) &&
                Objects.equals(leave_word, that.leave_word) &&
                Objects.equals(lon, that.lon) &&
                Objects.equals(modelName, that.modelName) &&
                Objects.equals(nickname, that.nickname) &&
                Objects.equals(orderId, that.orderId) &&
                Objects.equals(orderType, that.orderType) &&
                Objects.equals(others_name, that.others_name) &&
                Objects.equals(others_tel, that.others_tel) &&
                Objects.equals(passengerName, that.passengerName) &&
                Objects.equals(passengerTel, that.passengerTel) &&
                Objects.equals(passenger_order_time, that.passenger_order_time) &&
                Objects.equals(pickTime, that.pickTime) &&
                Objects.equals(plateNum, that.plateNum) &&
                Objects.equals(remarks, that.remarks) &&
                Objects.equals(sortKey, that.sortKey) &&
                Objects.equals(starLevel, that.starLevel) &&
                Objects.equals(startAddr, that.startAddr) &&
                Objects.equals(startLat, that.startLat) &&
                Objects.equals(startLon, that.startLon) &&
                Objects.equals(startTitle, that.startTitle) &&
                Objects.equals(tags, that.tags) &&
                Objects.equals(up_addr, that.up_addr) &&
                Objects.equals(up_lat, that.up_lat) &&
                Objects.equals(up_lon, that.up_lon) &&
                Objects.equals(updateBy, that.updateBy) &&
                Objects.equals(updateDate, that.updateDate) &&
                Objects.equals(userId, that.userId) &&
                Objects.equals(userName, that.userName) &&
                Objects.equals(tid, that.tid) &&
                Objects.equals(trid, that.trid) &&
                Objects.equals(open_oid, that.open_oid) &&
                Objects.equals(orderNo, that.orderNo) &&
                Objects.equals(passenger_head, that.passenger_head);
    }

    /**
     * Objects.hash boxes the fields into an array and combines their hashes. Any two instances
     * that equals accepts therefore produce the same result. Each call allocates that array and
     * boxes the primitives.
     */
    @Override
    public int hashCode() {
        // The combination is the Arrays.hashCode scheme: start at 1, then for each value multiply
        // by 31 and add its hash, with null adding 0. For two values a and b that gives
        // 31*(31+h(a))+h(b).
        return Objects.hash(actualAmt, actualDistance, amount, arriveTime, brand, cancelReason, carModel, cityCode, ck_tel, colour, comment, createBy, createDate, cy_leave_word_id, cy_leave_word_name, delFlag, del_flag, distance, down_addr, down_lat, down_lon, driverId, driverName, driverTel, driver_status, endAddr, endLat, endLon, endTitle, estimateAmt, headImg, id, isInvoiced, lat, leave_word, lon, modelName, nickname, orderId, orderNo, orderType, order_money, order_status, others_name, others_tel, passengerName, passengerTel, passenger_order_id, passenger_order_time, pickTime, plateNum, remarks, sortKey, starLevel, startAddr, startLat, startLon, startTitle, tags, up_addr, up_lat, up_lon, updateBy, updateDate, userId, userName, tid, trid, orderModel, platform, open_oid, orderNo, passenger_head);
    }
}
