/*
 * Carries what a work order payment needs: a pay URL, an amount and a fee id kept as strings, plus
 * the work order's numeric id. It is both Serializable and Parcelable. writeToParcel and the
 * protected Parcel constructor used by the CREATOR handle the four fields in the same order.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class WorkOrderPayInfo implements Parcelable, Serializable {


    public static final Creator<WorkOrderPayInfo> CREATOR = new Creator<WorkOrderPayInfo>() {
        @Override
        public WorkOrderPayInfo createFromParcel(Parcel source) {
            return new WorkOrderPayInfo(source);
        }

        @Override
        public WorkOrderPayInfo[] newArray(int size) {
            return new WorkOrderPayInfo[size];
        }
    };
    /**
     * 支付地址
     */
    private String payUrl;

    /**
     * 金额
     */
    private String money;

    /**
     * 缴费id
     */
    private String feeId;

    /**
     * 工单id
     */
    private Long jobId;

    public WorkOrderPayInfo() {
    }

    public String getFeeId() {
        return feeId;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getMoney() {
        return money;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payUrl);
        dest.writeString(this.money);
        dest.writeString(this.feeId);
        // jobId is a Long written with writeValue, so null is kept, and the read side casts
        // readValue back to Long.
        dest.writeValue(this.jobId);
    }

    protected WorkOrderPayInfo(Parcel in) {
        // Reads payUrl, money, feeId and jobId in write order, so a change to one side must be
        // made on the other too.
        this.payUrl = in.readString();
        this.money = in.readString();
        this.feeId = in.readString();
        this.jobId = (Long) in.readValue(Long.class.getClassLoader());
    }
}
