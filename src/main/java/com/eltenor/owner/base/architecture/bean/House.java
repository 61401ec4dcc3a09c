/*
 * Parcelable holder for a house record: string fields plus a nullable numeric unit id, so it can
 * travel in Intents and Bundles. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order. CREATOR links them for the Android framework.
 */
package com.eltenor.owner.base.architecture.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class House implements Parcelable {
    private String addr;
    private String buId;
    private String burCode;
    private String burId;
    private String hinfo;
    private String houseCode;
    private String isOpenHouseCode;
    private String num;
    private String pname;
    /**
     * Boxed Long, so a missing id stays null; it is parceled with writeValue/readValue rather than
     * writeLong.
     */
    private Long punitId;
    private String punitName;
    private String type;

    /**
     * The no-arg constructor leaves every field null.
     */
    public House() {
    }

    public String getAddr() {
        return this.addr;
    }

    public String getBuId() {
        return this.buId;
    }

    public String getBurCode() {
        return this.burCode;
    }

    public String getBurId() {
        return this.burId;
    }

    public String getHinfo() {
        return this.hinfo;
    }

    public String getHouseCode() {
        return this.houseCode;
    }

    public String getIsOpenHouseCode() {
        return this.isOpenHouseCode;
    }

    public String getNum() {
        return this.num;
    }

    public String getPname() {
        return this.pname;
    }

    public Long getPunitId() {
        return this.punitId;
    }

    public String getPunitName() {
        return this.punitName;
    }

    public String getType() {
        return this.type;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setBuId(String buId) {
        this.buId = buId;
    }

    public void setBurCode(String burCode) {
        this.burCode = burCode;
    }

    public void setBurId(String burId) {
        this.burId = burId;
    }

    public void setHinfo(String hinfo) {
        this.hinfo = hinfo;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setIsOpenHouseCode(String isOpenHouseCode) {
        this.isOpenHouseCode = isOpenHouseCode;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {

        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.addr);
        parcel.writeString(this.buId);
        parcel.writeString(this.burCode);
        parcel.writeString(this.burId);
        parcel.writeString(this.hinfo);
        parcel.writeString(this.houseCode);
        parcel.writeString(this.isOpenHouseCode);
        parcel.writeString(this.num);
        // writeValue tags the type, so a null punitId survives the round trip.
        parcel.writeValue(this.punitId);
        parcel.writeString(this.punitName);
        parcel.writeString(this.type);
        parcel.writeString(this.pname);
    }

    protected House(Parcel in) {
        this.addr = in.readString();
        this.buId = in.readString();
        this.burCode = in.readString();
        this.burId = in.readString();
        this.hinfo = in.readString();
        this.houseCode = in.readString();
        this.isOpenHouseCode = in.readString();
        this.num = in.readString();
        // Reads back the tagged value; it comes back null when null was written.
        this.punitId = (Long) in.readValue(Long.class.getClassLoader());
        this.punitName = in.readString();
        this.type = in.readString();
        this.pname = in.readString();
    }

    /**
     * Used by Parcel and Intent extras to rebuild House instances and arrays.
     */
    public static final Creator<House> CREATOR = new Creator<House>() {
        @Override
        public House createFromParcel(Parcel source) {
            return new House(source);
        }

        @Override
        public House[] newArray(int size) {
            return new House[size];
        }
    };
}
