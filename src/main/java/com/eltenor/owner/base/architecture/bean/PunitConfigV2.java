/*
 * Parcelable config bean whose four fields map from the same JSON keys under both fastjson and
 * Gson annotations, so either library fills it. The two flag fields are nullable Integers read
 * through boolean helpers. writeToParcel, readFromParcel and the Parcel constructor share one
 * parcel format and must keep one field order.
 */
package com.eltenor.owner.base.architecture.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class PunitConfigV2 implements Parcelable {

    /**
     * 是否开通小程序付款 0否1是
     */
    @JSONField(name = "miniPay")
    @SerializedName("miniPay")
    private Integer miniPay;
    /**
     * 第三方appId
     */
    @JSONField(name = "appId")
    @SerializedName("appId")
    private String appId;
    /**
     * 第三方小程序路径
     */
    @JSONField(name = "path")
    @SerializedName("path")
    private String path;

    /**
     * 是否开启小程序付款用户确认 0否1是
     */
    @JSONField(name = "isOpenMiniConfirm")
    @SerializedName("isOpenMiniConfirm")
    private Integer isOpenMiniConfirm;

    /**
     * True only for a positive value: 1 gives true, while 0, null or a negative number give false.
     */
    public boolean isMiniPay() {
        return miniPay != null && miniPay > 0;
    }

    public boolean isOpenMiniConfirm() {
        return isOpenMiniConfirm != null && isOpenMiniConfirm > 0;
    }

    public void setMiniPay(Integer miniPay) {
        this.miniPay = miniPay;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getIsOpenMiniConfirm() {
        return isOpenMiniConfirm;
    }

    public void setIsOpenMiniConfirm(Integer isOpenMiniConfirm) {
        this.isOpenMiniConfirm = isOpenMiniConfirm;
    }

    public Integer getMiniPay() {
        return miniPay;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue/readValue keep null distinct from 0 for the Integer flags. The order is
        // miniPay, appId, path, isOpenMiniConfirm.
        dest.writeValue(this.miniPay);
        dest.writeString(this.appId);
        dest.writeString(this.path);
        dest.writeValue(this.isOpenMiniConfirm);
    }

    /**
     * Refills an existing instance in place, repeating the constructor's read order exactly.
     */
    public void readFromParcel(Parcel source) {
        this.miniPay = (Integer) source.readValue(Integer.class.getClassLoader());
        this.appId = source.readString();
        this.path = source.readString();
        this.isOpenMiniConfirm = (Integer) source.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gives an empty instance with all fields null, so both is-methods return false until the
     * fields are set.
     */
    public PunitConfigV2() {
    }

    protected PunitConfigV2(Parcel in) {
        this.miniPay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.appId = in.readString();
        this.path = in.readString();
        this.isOpenMiniConfirm = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Framework entry point that builds instances through the Parcel constructor.
     */
    public static final Creator<PunitConfigV2> CREATOR = new Creator<PunitConfigV2>() {
        @Override
        public PunitConfigV2 createFromParcel(Parcel source) {
            return new PunitConfigV2(source);
        }

        @Override
        public PunitConfigV2[] newArray(int size) {
            return new PunitConfigV2[size];
        }
    };
}
