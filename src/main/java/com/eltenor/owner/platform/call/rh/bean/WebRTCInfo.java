/*
 * Carries the peer id, unit name and channel name parsed from getWebrtcInfo. Gson and fastjson
 * annotations map the same JSON keys, and Parcelable support lets it be passed between components.
 * Parcel reads and writes all use the order peerId, punitName, channelName.
 */
package com.eltenor.owner.platform.call.rh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * WebRTC 呼叫信息
 */
public class WebRTCInfo implements Parcelable {
    @SerializedName("peerId")
    @JSONField(name = "peerId")
    private String peerId;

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


    public WebRTCInfo() {
    }

    public String getChannelName() {
        return channelName;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getPunitName() {
        return punitName;
    }

    /**
     * Refills this instance in the write order; all three fields are Strings, so a mismatch would
     * swap values without any error.
     */
    public void readFromParcel(Parcel source) {
        peerId = source.readString();
        punitName = source.readString();
        channelName = source.readString();
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.peerId);
        dest.writeString(this.punitName);
        dest.writeString(this.channelName);
    }

    /**
     * The constructor CREATOR calls; it keeps the same order as writeToParcel.
     */
    protected WebRTCInfo(Parcel in) {
        this.peerId = in.readString();
        this.punitName = in.readString();
        this.channelName = in.readString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<WebRTCInfo> CREATOR = new Parcelable.Creator<WebRTCInfo>() {
        @Override
        public WebRTCInfo createFromParcel(Parcel source) {
            return new WebRTCInfo(source);
        }

        @Override
        public WebRTCInfo[] newArray(int size) {
            return new WebRTCInfo[size];
        }
    };
}
