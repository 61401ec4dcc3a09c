/*
 * Carries a member's personal and residence details as mutable fields. Each field has its own
 * getter and setter, which store and return the value unchanged with no validation or conversion.
 */
package com.eltenor.owner.bean;

public class MemberInfoEditResult {

    private String nationCode;
    private String nationalityCode;
    private String birthPlace;
    /**
     * Dates and times here are plain strings. Nothing in this class parses or checks their format,
     * so writers and readers must agree on it.
     */
    private String dateOfBirth;
    /**
     * A primitive int, so it reads 0 until set, and callers cannot tell a missing value from a
     * real 0.
     */
    private int houseType;
    private String checkInTime;
    /**
     * Also a primitive int defaulting to 0, unlike the String fields, which default to null.
     */
    private int peopleCategory;
    /**
     * Stored as a String, not an int like houseType, so whatever text the sender gives is kept as
     * is.
     */
    private String houseSepState;
    private String comeTime;
    private String engLastName;
    /**
     * engLastName and engName are separate fields and no method joins them, so a full name must be
     * built by the caller.
     */
    private String engName;
    private String visaValidPeriod;

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public int getHouseType() {
        return houseType;
    }

    public void setHouseType(int houseType) {
        this.houseType = houseType;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public int getPeopleCategory() {
        return peopleCategory;
    }

    public void setPeopleCategory(int peopleCategory) {
        this.peopleCategory = peopleCategory;
    }

    public String getHouseSepState() {
        return houseSepState;
    }

    public void setHouseSepState(String houseSepState) {
        this.houseSepState = houseSepState;
    }

    public String getComeTime() {
        return comeTime;
    }

    public void setComeTime(String comeTime) {
        this.comeTime = comeTime;
    }

    public String getEngLastName() {
        return engLastName;
    }

    public void setEngLastName(String engLastName) {
        this.engLastName = engLastName;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getVisaValidPeriod() {
        return visaValidPeriod;
    }

    public void setVisaValidPeriod(String visaValidPeriod) {
        this.visaValidPeriod = visaValidPeriod;
    }
}
