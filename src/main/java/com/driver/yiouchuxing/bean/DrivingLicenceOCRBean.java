/*
 * Holds the fields read from a driver's licence by recognition: personal details, class, validity
 * dates, card and archive codes, a request id and two lists of recognition warnings. Each field is
 * private, with a getter and setter that store and return the value unchanged, and lists are kept
 * by reference. Field names start with a capital letter, so each setter parameter shares its
 * field's name and must assign through this.
 */
package com.driver.yiouchuxing.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 驾驶证识别
 */
public class DrivingLicenceOCRBean {

    private String Name;
    private String Sex;
    private String Nationality;
    private String Address;
    private String DateOfBirth;
    private String DateOfFirstIssue;
    private String Class;
    private String StartDate;
    private String EndDate;
    private String CardCode;
    private String ArchivesCode;
    private String Record;
    private String RequestId;
    private CustomizedParamsBean customizedParams;
    private List<Integer> RecognizeWarnCode;
    private List<String> RecognizeWarnMsg;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        // Because the parameter shadows the field, the this. prefix is required; a bare Name =
        // Name would assign the parameter to itself and leave the field null.
        this.Name = Name;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public String getNationality() {
        return Nationality;
    }

    public void setNationality(String Nationality) {
        this.Nationality = Nationality;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String DateOfBirth) {
        this.DateOfBirth = DateOfBirth;
    }

    public String getDateOfFirstIssue() {
        return DateOfFirstIssue;
    }

    public void setDateOfFirstIssue(String DateOfFirstIssue) {
        this.DateOfFirstIssue = DateOfFirstIssue;
    }

    /**
     * Named getCLASS because getClass() is final in Object and returns Class<?>, so a String
     * getter with that name would not compile. setClass has no such clash.
     */
    public String getCLASS() {
        return Class;
    }

    public void setClass(String Class) {
        this.Class = Class;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getCardCode() {
        return CardCode;
    }

    public void setCardCode(String CardCode) {
        this.CardCode = CardCode;
    }

    public String getArchivesCode() {
        return ArchivesCode;
    }

    public void setArchivesCode(String ArchivesCode) {
        this.ArchivesCode = ArchivesCode;
    }

    public String getRecord() {
        return Record;
    }

    public void setRecord(String Record) {
        this.Record = Record;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public CustomizedParamsBean getCustomizedParams() {
        return customizedParams;
    }

    /**
     * Java names are case-sensitive, so the parameter CustomizedParams and the field
     * customizedParams are distinct names, and this. is optional here.
     */
    public void setCustomizedParams(CustomizedParamsBean CustomizedParams) {
        this.customizedParams = CustomizedParams;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show up in this bean; returns null
     * if the list was never set.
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
     * Declares no fields, so an instance carries no values of its own.
     */
    public static class CustomizedParamsBean implements Serializable {
    }
}
