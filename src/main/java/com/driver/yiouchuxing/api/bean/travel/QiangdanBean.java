/*
 * Holds a result envelope of msg, code and url strings around one data object that nests a
 * TripOrderBean, a CarInfoBean and an untyped user value. A value is reached by going from
 * getData() to getTripOrder() or getCarInfo() and then to the field getter, and each link is null
 * until its setter has run. Primitive fields read 0, 0.0 or false when unset; String and Object
 * fields read null, and Object fields need a type check before casting. Setters store what they
 * are given without copying, so getters return the very instances held here.
 */
package com.driver.yiouchuxing.api.bean.travel;

public class QiangdanBean {
    /**
     * msg and code are plain strings, compared with equals, and null when never set.
     */
    private String msg;
    private String code;
    private String url;
    /**
     * One nested object, not a list; null until setData is called.
     */
    private DataBean data;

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

    /**
     * Returns the stored DataBean itself, so setters called on the result change the object this
     * envelope holds.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored string unchanged, null if never set.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Static nested, so it is created as new QiangdanBean.DataBean() with no outer instance and no
     * link back to the envelope.
     */
    public static class DataBean {
        /**
         * tripOrder and carInfo are typed nested records, while user is plain Object.
         */
        private TripOrderBean tripOrder;
        private CarInfoBean carInfo;
        private Object user;

        /**
         * Null until setTripOrder is called, so getData().getTripOrder().getX() needs a null check
         * at each step.
         */
        public TripOrderBean getTripOrder() {
            return tripOrder;
        }

        /**
         * Stores the given reference without copying; later changes to that TripOrderBean show
         * through getTripOrder.
         */
        public void setTripOrder(TripOrderBean tripOrder) {
            this.tripOrder = tripOrder;
        }

        /**
         * Null until setCarInfo is called; the same null checks apply as for getTripOrder.
         */
        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        /**
         * Keeps the caller's CarInfoBean instance itself, so edits to it after this call are
         * visible here.
         */
        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        /**
         * Returns whatever was stored, uncast; callers must test with instanceof before casting,
         * and null means it was never set.
         */
        public Object getUser() {
            return user;
        }

        /**
         * Accepts any object or null; no type check is made on the way in.
         */
        public void setUser(Object user) {
            this.user = user;
        }

        /**
         * Static nested record of ids, places, times, amounts and flags; each accessor reads or
         * writes only its own field, so setting one never changes another.
         */
        public static class TripOrderBean {
            /**
             * Ids are int: default 0, and no value above 2,147,483,647 fits, so a stored 0 looks
             * the same as an unset id.
             */
            private int tripOrderId;
            private int driverId;
            private int serviceTypeId;
            /**
             * These four ids are Object, default null, so an absent id reads null here rather than
             * 0 as for the int ids.
             */
            private Object integralId;
            private Object couponCodeId;
            private Object paymentId;
            private Object payTypeId;
            private int userId;
            /**
             * areaId is Object here and in CarInfoBean, reading null when unset.
             */
            private Object areaId;
            /**
             * Dates are raw strings; nothing here parses or validates them.
             */
            private String createDate;
            private String updateDate;
            private String orderNum;
            /**
             * Declared and given accessors ahead of the other fields; declaration order has no
             * effect on behaviour, and carType defaults to 0.
             */
            private int carType;
            public int getCarType() {
                return carType;
            }

            public void setCarType(int carType) {
                this.carType = carType;
            }


            /**
             * startPoint and endPoint are String, while upPoint and offPoint below are Object, so
             * the two pairs need different handling when read.
             */
            private String startPoint;
            private String endPoint;
            private String startAddress;
            private String endAddress;
            private Object upPoint;
            private Object offPoint;
            private Object upAddress;
            /**
             * Read and written through getOffAdderss and setOffAdderss, whose names match this
             * field exactly.
             */
            private Object offAdderss;
            /**
             * upTime and offTime are Object and default to null, whereas orderTime and
             * appointmentTime are String.
             */
            private Object upTime;
            private Object offTime;
            private String orderTime;
            /**
             * Boolean flag, default false, read through isTransportWay().
             */
            private boolean transportWay;
            private int useType;
            private String appointmentTime;
            /**
             * memberNum is int and reads 0 when unset.
             */
            private int memberNum;
            /**
             * mileage is Object, so a numeric value must be cast or converted by the caller.
             */
            private Object mileage;
            /**
             * estAmount is primitive double, default 0.0, while currentAmount and amount are
             * Object, default null; a missing estimate therefore reads 0.0 but a missing amount
             * reads null.
             */
            private double estAmount;
            private Object currentAmount;
            private Object amount;
            /**
             * orderStatus is an int kept exactly as set; unset reads 0.
             */
            private int orderStatus;
            /**
             * payStatus, callContactState and status are booleans defaulting to false, each read
             * through an is-prefixed getter.
             */
            private boolean payStatus;
            private boolean callContactState;
            private String remark;
            private boolean status;

            /**
             * Of these five fields riderPhone is String; the other four are Object and read null
             * when unset.
             */
            private Object integralNum;
            private Object couponPrice;
            private Object days;
            /**
             * Kept as the given string; no format check is done.
             */
            private String riderPhone;
            private Object favourablePrice;

            public int getTripOrderId() {
                return tripOrderId;
            }

            /**
             * Takes int, so a long id must be narrowed by the caller before being set.
             */
            public void setTripOrderId(int tripOrderId) {
                this.tripOrderId = tripOrderId;
            }

            public int getDriverId() {
                return driverId;
            }

            public void setDriverId(int driverId) {
                this.driverId = driverId;
            }

            /**
             * serviceTypeId is int here but Object in CarInfoBean, so the same-named value is read
             * differently in the two records.
             */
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

            /**
             * Kept as a String, so its text comes back exactly as set, with no numeric conversion.
             */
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

            /**
             * appointmentTime is the given string; comparing two of them is a text comparison
             * unless the caller parses them.
             */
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

            /**
             * Returns the primitive value, so it never returns null even if the amount was never
             * set.
             */
            public double getEstAmount() {
                return estAmount;
            }

            public void setEstAmount(double estAmount) {
                this.estAmount = estAmount;
            }

            /**
             * Returns the stored Object as is; a caller needing a number must check its runtime
             * type first.
             */
            public Object getCurrentAmount() {
                return currentAmount;
            }

            public void setCurrentAmount(Object currentAmount) {
                this.currentAmount = currentAmount;
            }

            /**
             * Same as getCurrentAmount: the raw stored Object, null if unset.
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

            /**
             * Returns false both after setPayStatus(false) and when the flag was never set.
             */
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

            /**
             * status here is a boolean, unlike the int status in CaclueBean.DataBean and
             * DayGetMoney.DataBean.
             */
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

            public Object getDays() {
                return days;
            }

            public void setDays(Object days) {
                this.days = days;
            }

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

        /**
         * Static nested record held by DataBean.carInfo; besides carId and seats (int) and state
         * (boolean), every field reads null until set.
         */
        public static class CarInfoBean {
            /**
             * carId is int and defaults to 0.
             */
            private int carId;
            /**
             * Object-typed ids; any value may be stored and each getter returns it uncast.
             */
            private Object areaId;
            private Object serviceTypeId;
            private Object engineId;
            private Object companyId;
            private Object carPhotoId;
            /**
             * createDate, updateDate and certifyDate are String, while buyTime and the insurance
             * dates are Object.
             */
            private String createDate;
            private String updateDate;
            private Object address;
            /**
             * vehicleNo, plateColor, model, vehicleType and ownerName are stored and returned as
             * the given strings.
             */
            private String vehicleNo;
            private String plateColor;
            /**
             * seats is int, default 0.
             */
            private int seats;
            private Object brand;
            private String model;
            private String vehicleType;
            private String ownerName;
            private Object vehicleColor;
            /**
             * Field vIN is accessed by getVIN and setVIN; the setter's parameter VIN differs in
             * case, so the assignment writes this.vIN.
             */
            private Object vIN;
            private String certifyDate;
            private Object fuelType;
            private Object engineDisplace;
            private Object commercialType;
            private Object passengerMiles;
            private Object buyTime;
            private Object insurance;
            private Object insuranceExpireDate;
            private Object insuranceScrapDate;
            /**
             * Boolean, default false, read through isState().
             */
            private boolean state;
            /**
             * tid and trid are plain strings with no checks, null until set.
             */
            private String tid;
            private String trid;

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public Object getAreaId() {
                return areaId;
            }

            public void setAreaId(Object areaId) {
                this.areaId = areaId;
            }

            public Object getServiceTypeId() {
                return serviceTypeId;
            }

            public void setServiceTypeId(Object serviceTypeId) {
                this.serviceTypeId = serviceTypeId;
            }

            public Object getEngineId() {
                return engineId;
            }

            public void setEngineId(Object engineId) {
                this.engineId = engineId;
            }

            /**
             * companyId is Object here; it reads null, not 0, when unset.
             */
            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public Object getCarPhotoId() {
                return carPhotoId;
            }

            public void setCarPhotoId(Object carPhotoId) {
                this.carPhotoId = carPhotoId;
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

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }

            public String getPlateColor() {
                return plateColor;
            }

            public void setPlateColor(String plateColor) {
                this.plateColor = plateColor;
            }

            /**
             * Returns 0 when never set, a value a caller cannot tell from a stored 0.
             */
            public int getSeats() {
                return seats;
            }

            public void setSeats(int seats) {
                this.seats = seats;
            }

            public Object getBrand() {
                return brand;
            }

            public void setBrand(Object brand) {
                this.brand = brand;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getVehicleType() {
                return vehicleType;
            }

            public void setVehicleType(String vehicleType) {
                this.vehicleType = vehicleType;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public Object getVehicleColor() {
                return vehicleColor;
            }

            public void setVehicleColor(Object vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            /**
             * Returns the raw Object in vIN, null if setVIN was never called.
             */
            public Object getVIN() {
                return vIN;
            }

            public void setVIN(Object VIN) {
                this.vIN = VIN;
            }

            public String getCertifyDate() {
                return certifyDate;
            }

            public void setCertifyDate(String certifyDate) {
                this.certifyDate = certifyDate;
            }

            public Object getFuelType() {
                return fuelType;
            }

            public void setFuelType(Object fuelType) {
                this.fuelType = fuelType;
            }

            public Object getEngineDisplace() {
                return engineDisplace;
            }

            public void setEngineDisplace(Object engineDisplace) {
                this.engineDisplace = engineDisplace;
            }

            public Object getCommercialType() {
                return commercialType;
            }

            public void setCommercialType(Object commercialType) {
                this.commercialType = commercialType;
            }

            /**
             * passengerMiles is Object; any numeric use needs a runtime type check and cast.
             */
            public Object getPassengerMiles() {
                return passengerMiles;
            }

            public void setPassengerMiles(Object passengerMiles) {
                this.passengerMiles = passengerMiles;
            }

            public Object getBuyTime() {
                return buyTime;
            }

            public void setBuyTime(Object buyTime) {
                this.buyTime = buyTime;
            }

            public Object getInsurance() {
                return insurance;
            }

            public void setInsurance(Object insurance) {
                this.insurance = insurance;
            }

            /**
             * Returns the stored Object unchanged; no date parsing happens here.
             */
            public Object getInsuranceExpireDate() {
                return insuranceExpireDate;
            }

            public void setInsuranceExpireDate(Object insuranceExpireDate) {
                this.insuranceExpireDate = insuranceExpireDate;
            }

            public Object getInsuranceScrapDate() {
                return insuranceScrapDate;
            }

            public void setInsuranceScrapDate(Object insuranceScrapDate) {
                this.insuranceScrapDate = insuranceScrapDate;
            }

            public boolean isState() {
                return state;
            }

            public void setState(boolean state) {
                this.state = state;
            }

            /**
             * Returns the stored string or null; no trimming or checks.
             */
            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getTrid() {
                return trid;
            }

            public void setTrid(String trid) {
                this.trid = trid;
            }
        }
    }
}
