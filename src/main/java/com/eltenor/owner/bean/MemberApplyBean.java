/*
 * Holds one member application as plain fields, each with a getter and setter and no logic between
 * them. Many values come as a code paired with a display string: type, cardType, gender,
 * houseType, pcategory, houseSepState and status with their Str forms, plus the nation and
 * nationality codes with their names. Each half is set on its own, so changing one never updates
 * the other. Boxed Long fields can be null while primitive ones default to 0. Apart from
 * createDate, every date or time value is a String.
 */
package com.eltenor.owner.bean;

public class MemberApplyBean {

    /**
     * A primitive long, so an unset id reads 0, unlike punitId, buId and burId, which read null.
     */
    private long id;
    /**
     * Boxed, so unboxing a null punitId, buId or burId into a long throws NullPointerException.
     */
    private Long punitId;
    private String unitName;
    /**
     * A Long here, while BuildingBean keeps buId as a String, so matching the two needs a
     * conversion.
     */
    private Long buId;
    private String buName;
    private Long burId;
    private String burName;
    private String name;
    private String pname;
    private String mobile;
    /**
     * Stored as given; the setter does no format or length check.
     */
    private String idCard;
    /**
     * An unset type reads 0 while typeStr reads null, so 0 cannot tell "not set" from a real code
     * 0.
     */
    private int type;
    private String typeStr;
    private int cardType;
    private String cardTypeStr;
    /**
     * A String code, unlike the int type and cardType, so comparisons on it are text comparisons.
     */
    private String gender;
    private String genderStr;
    /**
     * nationCode and nationalityCode are separate fields with separate names, and neither is
     * derived from the other.
     */
    private String nationCode;
    private String nation;
    private String nationalityCode;
    private String nationality;
    private String birthPlace;
    /**
     * Kept as text, so sorting by dateOfBirth, checkInTime or comeTime compares characters, not
     * dates.
     */
    private String dateOfBirth;
    private int houseType;
    private String houseTypeStr;
    private String checkInTime;
    private int pcategory;
    private String pcategoryStr;
    /**
     * A String code, while houseType and pcategory are ints.
     */
    private String houseSepState;
    private String houseSepStateStr;
    private String comeTime;
    private String engLastName;
    private String engName;
    private String visaValidPeriod;
    private String faceImg;
    /**
     * Boxed Long and so nullable, unlike the int status below.
     */
    private Long picState;
    /**
     * An unset status reads 0 with a null statusStr.
     */
    private int status;
    private String statusStr;
    private String remark;
    /**
     * The only date held as a number; an unset value reads 0.
     */
    private long createDate;

    public long getId() {
        return id;
    }

    /**
     * Every setter stores its argument as given, with no null, range or trimming check.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the boxed value, so callers can receive null.
     */
    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getBuId() {
        return buId;
    }

    public void setBuId(Long buId) {
        this.buId = buId;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public Long getBurId() {
        return burId;
    }

    public void setBurId(Long burId) {
        this.burId = burId;
    }

    public String getBurName() {
        return burName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCardTypeStr() {
        return cardTypeStr;
    }

    public void setCardTypeStr(String cardTypeStr) {
        this.cardTypeStr = cardTypeStr;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public void setGenderStr(String genderStr) {
        this.genderStr = genderStr;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public void setNationalityCode(String nationalityCode) {
        this.nationalityCode = nationalityCode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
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

    public String getHouseTypeStr() {
        return houseTypeStr;
    }

    public void setHouseTypeStr(String houseTypeStr) {
        this.houseTypeStr = houseTypeStr;
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public int getPcategory() {
        return pcategory;
    }

    public void setPcategory(int pcategory) {
        this.pcategory = pcategory;
    }

    public String getPcategoryStr() {
        return pcategoryStr;
    }

    public void setPcategoryStr(String pcategoryStr) {
        this.pcategoryStr = pcategoryStr;
    }

    public String getHouseSepState() {
        return houseSepState;
    }

    public void setHouseSepState(String houseSepState) {
        this.houseSepState = houseSepState;
    }

    public String getHouseSepStateStr() {
        return houseSepStateStr;
    }

    public void setHouseSepStateStr(String houseSepStateStr) {
        this.houseSepStateStr = houseSepStateStr;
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

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public Long getPicState() {
        return picState;
    }

    public void setPicState(Long picState) {
        this.picState = picState;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getCreateDate() {
        return createDate;
    }

    /**
     * Accepts any long, 0 and negative values included.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
