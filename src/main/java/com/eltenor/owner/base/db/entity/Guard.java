/*
 * Room entity for one row of the guard table: nine stored columns plus two fields marked @Ignore
 * that exist only on the in-memory object. Rows are filled through the setters and handed to the
 * DAO layer for insert. When Room reads a row back it fills the stored fields, while the ignored
 * ones stay null until code sets them.
 */
package com.eltenor.owner.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "guard")
public class Guard {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "channel_info")
    private String channelInfo;
    @ColumnInfo(name = "channel_name")
    private String channelName;
    @ColumnInfo(name = "device_name")
    private String deviceName;
    @ColumnInfo(name = "bu_name")
    private String buName;
    @ColumnInfo(name = "sn")
    private String sn;
    @ColumnInfo(name = "device_type")
    private String deviceType;
    @ColumnInfo(name = "yzx_user_id")
    private String yzxUserId;
    /**
     * Primitive int, so the column is NOT NULL and a Guard whose dpxType was never set is stored
     * with 0.
     */
    @ColumnInfo(name = "dpx_type")
    private int dpxType;
    @ColumnInfo(name = "dpx_device_id")
    private String dpxDeviceId;
    /**
     * This field and mun below are not columns; they are never written to the table, and every
     * Guard loaded from it has them null.
     */
    @Ignore
    private String dpxDeviceName;
    @Ignore
    private String mun;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(String channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getYzxUserId() {
        return yzxUserId;
    }

    public void setYzxUserId(String yzxUserId) {
        this.yzxUserId = yzxUserId;
    }

    public int getDpxType() {
        return dpxType;
    }

    public void setDpxType(int dpxType) {
        this.dpxType = dpxType;
    }

    public String getDpxDeviceId() {
        return dpxDeviceId;
    }

    public void setDpxDeviceId(String dpxDeviceId) {
        this.dpxDeviceId = dpxDeviceId;
    }

    public String getDpxDeviceName() {
        return dpxDeviceName;
    }

    public void setDpxDeviceName(String dpxDeviceName) {
        this.dpxDeviceName = dpxDeviceName;
    }

    public String getMun() {
        return mun;
    }

    public void setMun(String mun) {
        this.mun = mun;
    }
}
