/*
 * Holds an on/off switch, a link and a notice text parsed from JSON, where the key "link" fills
 * serviceLink. isEnable turns the Integer switch into a boolean. Parcel support writes and reads
 * the three fields in matching order.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class DtdConfig implements Parcelable {

    @JSONField(name = "enableState") @SerializedName("enableState") private Integer enableState;
    @JSONField(name = "link") @SerializedName("link") private String serviceLink;
    @JSONField(name = "notice") @SerializedName("notice") private String notice;

    public DtdConfig() {
    }

    public Integer getEnableState() {
        return enableState;
    }


    public String getNotice() {
        return notice;
    }

    public String getServiceLink() {
        return serviceLink;
    }

    public boolean isEnable() {
        // Only enableState 1 enables; null, 0 or any other value gives false. The null check
        // prevents the unboxing exception a null Integer would cause.
        return enableState != null && enableState == 1;
    }

    public void setEnableState(Integer enableState) {
        this.enableState = enableState;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setServiceLink(String serviceLink) {
        this.serviceLink = serviceLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // enableState is written first with writeValue so null is kept, then the two strings
        // follow. The protected constructor reads switch, link and notice in this same sequence.
        dest.writeValue(this.enableState);
        dest.writeString(this.serviceLink);
        dest.writeString(this.notice);
    }

    protected DtdConfig(Parcel in) {
        this.enableState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceLink = in.readString();
        this.notice = in.readString();
    }

    public static final Creator<DtdConfig> CREATOR = new Creator<DtdConfig>() {
        @Override
        public DtdConfig createFromParcel(Parcel source) {
            return new DtdConfig(source);
        }

        @Override
        public DtdConfig[] newArray(int size) {
            return new DtdConfig[size];
        }
    };
}
