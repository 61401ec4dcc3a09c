/*
 * Holds a captcha's image URL and id and carries them through a Parcel. Both the write and read
 * paths use the same order: picUrl first, then codeId.
 */
package com.eltenor.owner.platform.vcode.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VCodeVerifyData implements Parcelable {
    private String picUrl; // vcode 图片地址

    private String codeId; // vcodeId

    public VCodeVerifyData() {

    }

    public String getCodeId() {
        return codeId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Reads in the same order writeToParcel writes. Swapping either side would exchange the URL
     * and the id without any error.
     */
    public void readFromParcel(Parcel source) {
        this.picUrl = source.readString();
        this.codeId = source.readString();
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * The object holds no file descriptors or other special contents, so this returns 0.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.picUrl);
        dest.writeString(this.codeId);
    }

    /**
     * Used by CREATOR, so it must follow the same field order as writeToParcel.
     */
    protected VCodeVerifyData(Parcel source) {
        this.picUrl = source.readString();
        this.codeId = source.readString();
    }

    public static final Creator<VCodeVerifyData> CREATOR = new Creator<VCodeVerifyData>() {
        public VCodeVerifyData createFromParcel(Parcel source) {
            return new VCodeVerifyData(source);
        }

        public VCodeVerifyData[] newArray(int size) {
            return new VCodeVerifyData[size];
        }
    };
}
