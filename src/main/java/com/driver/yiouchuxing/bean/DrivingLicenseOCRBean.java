/*
 * Holds the result of reading a vehicle licence. It is split into FrontInfoBean for one side and
 * BackInfoBean for the other, plus a request id and two lists of recognition warnings. Every field
 * is private and reached through a getter and setter that store and return the value as given,
 * with no parsing or checks. The nested beans are Serializable and held by reference, so changing
 * the object returned by getFrontInfo or getBackInfo changes this result. A side that was never
 * set reads as null, so callers should check it before reading its fields.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行驶证识别
 */
public class DrivingLicenseOCRBean {

    private FrontInfoBean FrontInfo;
    private BackInfoBean BackInfo;
    private String RequestId;
    private List<Integer> RecognizeWarnCode;
    private List<String> RecognizeWarnMsg;

    /**
     * Returns null until a FrontInfoBean is assigned; calling getPlateNo on that result without a
     * check would then throw NullPointerException.
     */
    public FrontInfoBean getFrontInfo() {
        return FrontInfo;
    }

    public void setFrontInfo(FrontInfoBean FrontInfo) {
        this.FrontInfo = FrontInfo;
    }

    public BackInfoBean getBackInfo() {
        return BackInfo;
    }

    public void setBackInfo(BackInfoBean BackInfo) {
        this.BackInfo = BackInfo;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    /**
     * Returns the stored list, not a copy; returns null when the list was never assigned.
     */
    public List<Integer> getRecognizeWarnCode() {
        return RecognizeWarnCode;
    }

    public void setRecognizeWarnCode(List<Integer> RecognizeWarnCode) {
        this.RecognizeWarnCode = RecognizeWarnCode;
    }

    public List<String> getRecognizeWarnMsg() {
        return RecognizeWarnMsg;
    }

    public void setRecognizeWarnMsg(List<String> RecognizeWarnMsg) {
        this.RecognizeWarnMsg = RecognizeWarnMsg;
    }

    /**
     * The front-side fields are all Strings, dates included, so RegisterDate and IssueDate carry
     * whatever text was assigned, and any use as a date needs parsing.
     */
    public static class FrontInfoBean implements Serializable {
        /**
         * PlateNo	车牌号码
         * VehicleType	车辆类型
         * Owner	所有人
         * Address	住址
         * UseCharacter	使用性质
         * Model	品牌型号
         * Vin	车辆识别代号
         * EngineNo	发动机号码
         * RegisterDate	注册日期
         * IssueDate	发证日期
         * Seal	印章
         */

        private String PlateNo;
        private String VehicleType;
        private String Owner;
        private String Address;
        private String UseCharacter;
        private String Model;
        private String Vin;
        private String EngineNo;
        private String RegisterDate;
        private String IssueDate;
        private String Seal;

        public String getPlateNo() {
            return PlateNo;
        }

        /**
         * The parameter shadows the field of the same name, so this. is what makes the assignment
         * reach the field.
         */
        public void setPlateNo(String PlateNo) {
            this.PlateNo = PlateNo;
        }

        public String getVehicleType() {
            return VehicleType;
        }

        public void setVehicleType(String VehicleType) {
            this.VehicleType = VehicleType;
        }

        public String getOwner() {
            return Owner;
        }

        public void setOwner(String Owner) {
            this.Owner = Owner;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getUseCharacter() {
            return UseCharacter;
        }

        public void setUseCharacter(String UseCharacter) {
            this.UseCharacter = UseCharacter;
        }

        public String getModel() {
            return Model;
        }

        public void setModel(String Model) {
            this.Model = Model;
        }

        public String getVin() {
            return Vin;
        }

        public void setVin(String Vin) {
            this.Vin = Vin;
        }

        public String getEngineNo() {
            return EngineNo;
        }

        public void setEngineNo(String EngineNo) {
            this.EngineNo = EngineNo;
        }

        public String getRegisterDate() {
            return RegisterDate;
        }

        public void setRegisterDate(String RegisterDate) {
            this.RegisterDate = RegisterDate;
        }

        public String getIssueDate() {
            return IssueDate;
        }

        public void setIssueDate(String IssueDate) {
            this.IssueDate = IssueDate;
        }

        public String getSeal() {
            return Seal;
        }

        public void setSeal(String Seal) {
            this.Seal = Seal;
        }
    }

    /**
     * The back-side fields are Strings too, so mass and size values such as TotalMass or
     * CurbWeight must be parsed before any arithmetic.
     */
    public static class BackInfoBean implements Serializable {

        /**
         * This PlateNo is separate from FrontInfoBean's: each side keeps its own copy, and nothing
         * here compares the two.
         */
        private String PlateNo;
        private String FileNo;
        private String AllowNum;
        private String TotalMass;
        private String CurbWeight;
        private String LoadQuality;
        private String ExternalSize;
        private String TotalQuasiMass;
        private String Marks;
        /**
         * Record also appears in DrivingLicenceOCRBean, but the two classes are unrelated and
         * share no state.
         */
        private String Record;

        public String getPlateNo() {
            return PlateNo;
        }

        public void setPlateNo(String PlateNo) {
            this.PlateNo = PlateNo;
        }

        public String getFileNo() {
            return FileNo;
        }

        public void setFileNo(String FileNo) {
            this.FileNo = FileNo;
        }

        /**
         * AllowNum is also text, so a count read from it needs Integer.parseInt, which throws
         * NumberFormatException on text that is not digits.
         */
        public String getAllowNum() {
            return AllowNum;
        }

        public void setAllowNum(String AllowNum) {
            this.AllowNum = AllowNum;
        }

        public String getTotalMass() {
            return TotalMass;
        }

        public void setTotalMass(String TotalMass) {
            this.TotalMass = TotalMass;
        }

        public String getCurbWeight() {
            return CurbWeight;
        }

        public void setCurbWeight(String CurbWeight) {
            this.CurbWeight = CurbWeight;
        }

        public String getLoadQuality() {
            return LoadQuality;
        }

        public void setLoadQuality(String LoadQuality) {
            this.LoadQuality = LoadQuality;
        }

        public String getExternalSize() {
            return ExternalSize;
        }

        public void setExternalSize(String ExternalSize) {
            this.ExternalSize = ExternalSize;
        }

        public String getTotalQuasiMass() {
            return TotalQuasiMass;
        }

        public void setTotalQuasiMass(String TotalQuasiMass) {
            this.TotalQuasiMass = TotalQuasiMass;
        }

        public String getMarks() {
            return Marks;
        }

        public void setMarks(String Marks) {
            this.Marks = Marks;
        }

        public String getRecord() {
            return Record;
        }

        public void setRecord(String Record) {
            this.Record = Record;
        }
    }
}
