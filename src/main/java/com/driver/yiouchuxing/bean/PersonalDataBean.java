package com.driver.yiouchuxing.bean;

import java.io.Serializable;

/**
 * 司机资料总览。各部分资料还没有填写时为 null。
 */
public class PersonalDataBean {
    private String cityName;
    private String name;
    private String tel;
    private String head;
    private DriverInfoBean driverInfo;
    private IdCardInfoBean idCardInfo;
    private DriverNumInfoBean driverNumInfo;
    private DriverTransBean driverTrans;
    private VehicleInfoBean vehicleInfo;
    private CompulsoryUrlBean compulsoryUrl;
    private CommercialUrlBean commercialUrl;
    private TaxiSportInfoBean taxiSportInfo;

    public String getCityName() {
        return cityName;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getHead() {
        return head;
    }

    public DriverInfoBean getDriverInfo() {
        return driverInfo;
    }

    public IdCardInfoBean getIdCardInfo() {
        return idCardInfo;
    }

    public DriverNumInfoBean getDriverNumInfo() {
        return driverNumInfo;
    }

    public DriverTransBean getDriverTrans() {
        return driverTrans;
    }

    public VehicleInfoBean getVehicleInfo() {
        return vehicleInfo;
    }

    public CompulsoryUrlBean getCompulsoryUrl() {
        return compulsoryUrl;
    }

    public CommercialUrlBean getCommercialUrl() {
        return commercialUrl;
    }

    public TaxiSportInfoBean getTaxiSportInfo() {
        return taxiSportInfo;
    }

    /**
     * 司机信息
     */
    public static class DriverInfoBean implements Serializable {
        private String cityCode;
        private String cityName;
        private int driverType;
        private String company;
        private String contact;
        private String contactTel;
        private int joinType;
        private String serviceRoad;
        private String tel;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public int getDriverType() {
            return driverType;
        }

        public String getCompany() {
            return company;
        }

        public String getContact() {
            return contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public int getJoinType() {
            return joinType;
        }

        public String getServiceRoad() {
            return serviceRoad;
        }

        public String getTel() {
            return tel;
        }
    }

    /**
     * 身份证
     */
    public static class IdCardInfoBean implements Serializable {
        private String name;
        private int sex;
        private String cardNo;
        private String cardmp;
        private String cardvp;
        private String startDate;
        private String endDate;

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardmp() {
            return cardmp;
        }

        public String getCardvp() {
            return cardvp;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * 驾驶证
     */
    public static class DriverNumInfoBean implements Serializable {
        private String driverNumUrlmp;
        private String driverNumUrlvp;
        private String firstDate;
        private String startDate;
        private String endDate;

        public String getDriverNumUrlmp() {
            return driverNumUrlmp;
        }

        public String getDriverNumUrlvp() {
            return driverNumUrlvp;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * 从业资格证
     */
    public static class DriverTransBean implements Serializable {
        private String transportUrl;
        private String startDate;
        private String endDate;

        public String getTransportUrl() {
            return transportUrl;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    /**
     * 行驶证与车辆
     */
    public static class VehicleInfoBean implements Serializable {
        private String plateNum;
        private String carModel;
        private String loadNum;
        private String gradeName;
        private String owner;
        private String regDate;
        private String drivingLicenseUrlmp;
        private String drivingLicenseUrlvp;
        private String drivingLicensePhoto;
        private String carPhotoUrl;

        public String getPlateNum() {
            return plateNum;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getLoadNum() {
            return loadNum;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getOwner() {
            return owner;
        }

        public String getRegDate() {
            return regDate;
        }

        public String getDrivingLicenseUrlmp() {
            return drivingLicenseUrlmp;
        }

        public String getDrivingLicenseUrlvp() {
            return drivingLicenseUrlvp;
        }

        public String getDrivingLicensePhoto() {
            return drivingLicensePhoto;
        }

        public String getCarPhotoUrl() {
            return carPhotoUrl;
        }
    }

    /**
     * 交强险
     */
    public static class CompulsoryUrlBean implements Serializable {
        private String compulsoryUrl;

        public String getCompulsoryUrl() {
            return compulsoryUrl;
        }
    }

    /**
     * 商业险
     */
    public static class CommercialUrlBean implements Serializable {
        private String commercialUrl;

        public String getCommercialUrl() {
            return commercialUrl;
        }
    }

    /**
     * 道路运输证
     */
    public static class TaxiSportInfoBean implements Serializable {
        private String taxisportUrlmp;
        private String firstDate;
        private String startDate;
        private String endDate;

        public String getTaxisportUrlmp() {
            return taxisportUrlmp;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
