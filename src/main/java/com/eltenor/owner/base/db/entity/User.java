/*
 * Room entity for the user table: profile fields, a copy of a punit's id, key, name and address,
 * house and face picture state, a token and ucode. The id is generated, so a User with a null id
 * is stored under a new one, while ruid is an ordinary stored value. The ucode column exists only
 * from schema version 32, added by Migration_31_32, so rows stored before it read back null there.
 */
package com.eltenor.owner.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user")
public class User {

    /**
     * A null id on insert lets SQLite pick the next rowid; a non-null id is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "ruid")
    private Long ruid;
    @ColumnInfo(name = "nick_name")
    private String nickName;
    @ColumnInfo(name = "real_name")
    private String realName;
    @ColumnInfo(name = "mobile")
    private String mobile;
    @ColumnInfo(name = "gender")
    private Integer gender;
    @ColumnInfo(name = "head_url")
    private String headUrl;
    /**
     * getIsHasHouse returns this raw nullable value, while isHasHouse below turns it into a flag;
     * both read this one field.
     */
    @ColumnInfo(name = "is_has_house")
    private Integer isHasHouse;
    /**
     * These four copy a punit's data into the user row; the entity declares no link to the punit
     * table, so they change only when set here.
     */
    @ColumnInfo(name = "punit_id")
    private Long punitId;
    @ColumnInfo(name = "punit_key")
    private String punitKey;
    @ColumnInfo(name = "punit_name")
    private String punitName;
    @ColumnInfo(name = "punit_address")
    private String punitAddress;
    @ColumnInfo(name = "bur_id")
    private Long burId;
    @ColumnInfo(name = "house_info")
    private String houseInfo;
    @ColumnInfo(name = "alias")
    private String alias;
    @ColumnInfo(name = "alias_type")
    private String aliasType;
    @ColumnInfo(name = "ry_token")
    private String ryToken;
    @ColumnInfo(name = "face_pic_url")
    private String facePicUrl;
    /**
     * Boxed like gender and isHasHouse, so null is possible on any row and must be checked before
     * unboxing.
     */
    @ColumnInfo(name = "face_pic_state")
    private Integer facePicState;
    /**
     * Rows that existed before migration 31 to 32 hold NULL here until setUcode is called and the
     * user is stored again.
     */
    @ColumnInfo(name = "ucode")
    private String ucode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRuid() {
        return ruid;
    }

    public void setRuid(Long ruid) {
        this.ruid = ruid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Integer getIsHasHouse() {
        return isHasHouse;
    }

    public void setIsHasHouse(Integer isHasHouse) {
        this.isHasHouse = isHasHouse;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getPunitKey() {
        return punitKey;
    }

    public void setPunitKey(String punitKey) {
        this.punitKey = punitKey;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public String getPunitAddress() {
        return punitAddress;
    }

    public void setPunitAddress(String punitAddress) {
        this.punitAddress = punitAddress;
    }

    public Long getBurId() {
        return burId;
    }

    public void setBurId(Long burId) {
        this.burId = burId;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAliasType() {
        return aliasType;
    }

    public void setAliasType(String aliasType) {
        this.aliasType = aliasType;
    }

    public String getRyToken() {
        return ryToken;
    }

    public void setRyToken(String ryToken) {
        this.ryToken = ryToken;
    }

    public String getFacePicUrl() {
        return facePicUrl;
    }

    public void setFacePicUrl(String facePicUrl) {
        this.facePicUrl = facePicUrl;
    }

    public Integer getFacePicState() {
        return facePicState;
    }

    public void setFacePicState(Integer facePicState) {
        this.facePicState = facePicState;
    }

    public String getUcode() {
        return ucode;
    }

    public void setUcode(String ucode) {
        this.ucode = ucode;
    }

    /**
     * True only when isHasHouse is 1; a null value counts as no house.
     */
    public boolean isHasHouse() {
        // The null check runs first, so unboxing never meets null: null gives false without an
        // exception, 1 gives true, 0 or 2 give false; == 1 unboxes and compares the int value, so
        // any Integer holding 1 matches.
        return isHasHouse != null && isHasHouse == 1;
    }
}
