/*
 * Models the reply to an order submission: an order id, a pay flag, a payment URL and an amount.
 * Both fastjson and Gson annotations map these from JSON keys. isNeedPay turns the Integer flag
 * into a boolean. The object travels between Android components through a Parcel, so writeToParcel
 * and the protected constructor must keep the same field order.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class DtdCommitOrderResult implements Parcelable {

    /**
     * The JSON key "id" fills orderId. Both annotations carry the same key so either parser fills
     * the same field.
     */
    @JSONField(name = "id") @SerializedName("id") private Long orderId;
    @JSONField(name = "isPay") @SerializedName("isPay") private Integer isPay;
    @JSONField(name = "payUrl") @SerializedName("payUrl") private String payUrl;
    @JSONField(name = "realMoney") @SerializedName("realMoney") private Double realMoney;

    public DtdCommitOrderResult() {
    }

    public Integer getIsPay() {
        return isPay;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public boolean isNeedPay() {
        // Only the value 1 means payment is needed; null, 0 or any other number gives false. The
        // null check must come first because comparing a null Integer with 1 unboxes it and
        // throws.
        return isPay != null && isPay == 1;
    }

    public void setIsPay(Integer isPay) {
        this.isPay = isPay;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Boxed fields go through writeValue so a null survives the round trip. The constructor
        // reads them back with readValue in this exact order: id, pay flag, URL, amount.
        dest.writeValue(this.orderId);
        dest.writeValue(this.isPay);
        dest.writeString(this.payUrl);
        dest.writeValue(this.realMoney);
    }

    protected DtdCommitOrderResult(Parcel in) {
        this.orderId = (Long) in.readValue(Long.class.getClassLoader());
        this.isPay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payUrl = in.readString();
        this.realMoney = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<DtdCommitOrderResult> CREATOR = new Creator<DtdCommitOrderResult>() {
        @Override
        public DtdCommitOrderResult createFromParcel(Parcel source) {
            return new DtdCommitOrderResult(source);
        }

        @Override
        public DtdCommitOrderResult[] newArray(int size) {
            return new DtdCommitOrderResult[size];
        }
    };
}
