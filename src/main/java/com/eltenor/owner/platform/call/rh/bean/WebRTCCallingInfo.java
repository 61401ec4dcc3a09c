/*
 * Holds the details of a call in progress as returned by getWebrtcCalling. Gson and fastjson both
 * read it through matching annotations, and it is a Parcelable so it can be passed between Android
 * components. The parcel write and both read paths use one fixed field order: deviceId, callTime,
 * punitName, channelName, w, callToken.
 */
package com.eltenor.owner.platform.call.rh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * WebRTCCallingInfo: 通话中的信息
 */
public class WebRTCCallingInfo implements Parcelable {
    @SerializedName("deviceId")
    @JSONField(name = "deviceId")
    private String deviceId;

    /**
     * A boxed Long, so an absent callTime stays null instead of becoming zero.
     */
    @SerializedName("callTime")
    @JSONField(name = "callTime")
    private Long callTime;

    /**
     * 单元名称
     */
    @SerializedName("unitName")
    @JSONField(name = "unitName")
    private String punitName;

    /**
     * 频道名称
     */
    @SerializedName("dcName")
    @JSONField(name = "dcName")
    private String channelName;

    /**
     * Mapped to the JSON key "w" in both libraries.
     */
    @SerializedName("w")
    @JSONField(name = "w")
    private String w;

    @SerializedName("callToken")
    @JSONField(name = "callToken")
    private String callToken;

    public WebRTCCallingInfo() {
    }

    public Long getCallTime() {
        return callTime;
    }

    public String getCallToken() {
        return callToken;
    }

    public String getChannelName() {
        return channelName;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public String getPunitName() {
        return punitName;
    }


    public String getW() {
        return w;
    }


    /**
     * Overwrites this instance from a parcel. Fields must be read in the order writeToParcel wrote
     * them; otherwise, because five of the six are Strings, values would land silently in the
     * wrong fields.
     */
    public void readFromParcel(Parcel source) {
        deviceId = source.readString();
        callTime = (Long) source.readValue(Long.class.getClassLoader());
        punitName = source.readString();
        channelName = source.readString();
        w = source.readString();
        callToken = source.readString();
    }


    public void setCallTime(Long callTime) {
        this.callTime = callTime;
    }

    public void setCallToken(String callToken) {
        this.callToken = callToken;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }

    public void setW(String w) {
        this.w = w;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceId);
        // writeValue stores a type marker with the value, so a null callTime comes back as null
        // rather than failing.
        dest.writeValue(this.callTime);
        dest.writeString(this.punitName);
        dest.writeString(this.channelName);
        dest.writeString(this.w);
        dest.writeString(this.callToken);
    }

    /**
     * Used by CREATOR, reading in the same order as writeToParcel.
     */
    protected WebRTCCallingInfo(Parcel in) {
        this.deviceId = in.readString();
        this.callTime = (Long) in.readValue(Long.class.getClassLoader());
        this.punitName = in.readString();
        this.channelName = in.readString();
        this.w = in.readString();
        this.callToken = in.readString();
    }

    /**
     * Android uses this to rebuild single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<WebRTCCallingInfo> CREATOR = new Parcelable.Creator<WebRTCCallingInfo>() {
        @Override
        public WebRTCCallingInfo createFromParcel(Parcel source) {
            return new WebRTCCallingInfo(source);
        }

        @Override
        public WebRTCCallingInfo[] newArray(int size) {
            return new WebRTCCallingInfo[size];
        }
    };
}
