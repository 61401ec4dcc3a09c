/*
 * A Room entity for the common_use_auth_door table, one door per row. Each row holds a device
 * serial sn, device and channel names, and the ruid and punitId it belongs to. Room fills and
 * reads each field through its getter and setter, and stores it under the column named in its
 * ColumnInfo.
 */
package com.eltenor.owner.base.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name and the ColumnInfo names below define the SQLite schema Room creates, and queries
 * must use these exact names.
 */
@Entity(tableName = "common_use_auth_door")
public class CommonUseAuthDoor {

    /**
     * autoGenerate with a boxed Long lets a new door leave id null, and SQLite then assigns the
     * next row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;
    @ColumnInfo(name = "sn")
    private String sn;
    @ColumnInfo(name = "device_name")
    private String deviceName;
    @ColumnInfo(name = "channel_name")
    private String channelName;
    /**
     * ruid and punitId are boxed, so a row may store NULL in these columns.
     */
    @ColumnInfo(name = "ruid")
    private Long ruid;
    @ColumnInfo(name = "punit_id")
    private Long punitId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Long getRuid() {
        return ruid;
    }

    public void setRuid(Long ruid) {
        this.ruid = ruid;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }
}
