/*
 * Stores a trip order detail as plain mutable state: an outer envelope with a message, a code and
 * a URL, plus one nested record of order data. No method computes or validates anything, and each
 * getter returns what its setter last stored, or the Java default if nothing was stored. The
 * nested record mixes typed fields with fields declared as Object. Whoever fills those fields
 * decides their runtime type, and whoever reads them must check or cast.
 */
package com.driver.yiouchuxing.api.bean.travel;

/**
 * Has no explicit constructor, so it and DataBean keep the implicit public no-argument one.
 */
public class TripDetailBean {

    /**
     * The code is kept as a String, so a status such as 200 arrives as text and must be compared
     * with equals, not as an int.
     */
    private String msg;
    private String code;
    /**
     * Stays null until setData is called, and getData then hands out that same instance, so a
     * change made through it is seen by every holder of this bean.
     */
    private DataBean data;
    /**
     * Stored beside data rather than inside it, and nothing here links the two.
     */
    private String url;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested, so it can be created without an enclosing TripDetailBean and then passed to
     * setData.
     */
    public static class DataBean {

        /**
         * Declared as Object, so it keeps whatever value is assigned with no numeric conversion,
         * and reading it as a number needs an instanceof check or a cast. By contrast, estAmount
         * and price are double.
         */
        private Object amount;
        private String appointmentTime;
        private Object areaId;
        private boolean callContactState;
        private Object couponCodeId;
        private Object couponPrice;
        /**
         * Dates and times are plain Strings with no parsing or format check, so comparing two as
         * text orders them correctly only if both use the same fixed-width layout.
         */
        private String createDate;
        private Object currentAmount;
        private Object days;
        /**
         * Primitive ids default to 0 when never set, so an unset driverId and a driverId of 0 look
         * the same to getDriverId.
         */
        private int driverId;
        private String endAddress;
        private String endPoint;
        /**
         * Reads 0.0 when unset, and binary doubles cannot hold values like 0.1 exactly, so shown
         * amounts may need rounding.
         */
        private double estAmount;
        private Object favourablePrice;
        private Object integralId;
        private Object integralNum;
        /**
         * No bounds check, so a zero or negative count is stored as given.
         */
        private int memberNum;
        private Object mileage;
        /**
         * Its accessors keep the exact spelling offAdderss, so the property goes by that name, and
         * renaming the field without both accessors splits it in two.
         */
        private Object offAdderss;
        private Object offPoint;
        private Object offTime;
        private String orderNum;
        private int orderStatus;
        private String orderTime;
        /**
         * Booleans default to false, so an order whose payStatus was never set reads the same as
         * one set to false.
         */
        private boolean payStatus;
        private Object payTypeId;
        private Object paymentId;
        private double price;
        private String remark;
        private String riderPhone;
        private int serviceTypeId;
        private String startAddress;
        private String startPoint;
        private boolean status;
        private int tripOrderId;
        /**
         * The up and off point, address and time fields are Object, while the start and end ones
         * are String, so comparing the two groups needs a cast or toString first.
         */
        private Object upAddress;
        private Object upPoint;
        private Object upTime;
        private String updateDate;
        private int useType;
        private int userId;
        private boolean transportWay;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getTripOrderId() {
            return tripOrderId;
        }

        public void setTripOrderId(int tripOrderId) {
            this.tripOrderId = tripOrderId;
        }

        public int getDriverId() {
            return driverId;
        }

        public void setDriverId(int driverId) {
            this.driverId = driverId;
        }

        public int getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(int serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public Object getIntegralId() {
            return integralId;
        }

        public void setIntegralId(Object integralId) {
            this.integralId = integralId;
        }

        public Object getCouponCodeId() {
            return couponCodeId;
        }

        public void setCouponCodeId(Object couponCodeId) {
            this.couponCodeId = couponCodeId;
        }

        public Object getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(Object paymentId) {
            this.paymentId = paymentId;
        }

        public Object getPayTypeId() {
            return payTypeId;
        }

        public void setPayTypeId(Object payTypeId) {
            this.payTypeId = payTypeId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(String startPoint) {
            this.startPoint = startPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(String endPoint) {
            this.endPoint = endPoint;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public Object getUpPoint() {
            return upPoint;
        }

        public void setUpPoint(Object upPoint) {
            this.upPoint = upPoint;
        }

        public Object getOffPoint() {
            return offPoint;
        }

        public void setOffPoint(Object offPoint) {
            this.offPoint = offPoint;
        }

        public Object getUpAddress() {
            return upAddress;
        }

        public void setUpAddress(Object upAddress) {
            this.upAddress = upAddress;
        }

        public Object getOffAdderss() {
            return offAdderss;
        }

        public void setOffAdderss(Object offAdderss) {
            this.offAdderss = offAdderss;
        }

        public Object getUpTime() {
            return upTime;
        }

        public void setUpTime(Object upTime) {
            this.upTime = upTime;
        }

        public Object getOffTime() {
            return offTime;
        }

        public void setOffTime(Object offTime) {
            this.offTime = offTime;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        /**
         * Primitive boolean getters use the is prefix under the JavaBeans rule, so bean
         * introspection reports this property as transportWay.
         */
        public boolean isTransportWay() {
            return transportWay;
        }

        public void setTransportWay(boolean transportWay) {
            this.transportWay = transportWay;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public int getMemberNum() {
            return memberNum;
        }

        public void setMemberNum(int memberNum) {
            this.memberNum = memberNum;
        }

        public Object getMileage() {
            return mileage;
        }

        public void setMileage(Object mileage) {
            this.mileage = mileage;
        }

        public double getEstAmount() {
            return estAmount;
        }

        public void setEstAmount(double estAmount) {
            this.estAmount = estAmount;
        }

        public Object getCurrentAmount() {
            return currentAmount;
        }

        public void setCurrentAmount(Object currentAmount) {
            this.currentAmount = currentAmount;
        }

        /**
         * Returns the stored Object unchanged, or null when never set, whereas estAmount and price
         * return 0.0 in that case.
         */
        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public boolean isPayStatus() {
            return payStatus;
        }

        public void setPayStatus(boolean payStatus) {
            this.payStatus = payStatus;
        }

        public boolean isCallContactState() {
            return callContactState;
        }

        public void setCallContactState(boolean callContactState) {
            this.callContactState = callContactState;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public Object getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(Object integralNum) {
            this.integralNum = integralNum;
        }

        public Object getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(Object couponPrice) {
            this.couponPrice = couponPrice;
        }

        /**
         * A caller doing arithmetic must cast the result, and a ClassCastException follows if the
         * stored type differs from the cast.
         */
        public Object getDays() {
            return days;
        }

        public void setDays(Object days) {
            this.days = days;
        }

        /**
         * Returned exactly as stored, with no format or length check here.
         */
        public String getRiderPhone() {
            return riderPhone;
        }

        public void setRiderPhone(String riderPhone) {
            this.riderPhone = riderPhone;
        }

        public Object getFavourablePrice() {
            return favourablePrice;
        }

        public void setFavourablePrice(Object favourablePrice) {
            this.favourablePrice = favourablePrice;
        }
    }
}
