/*
 * Gathers a work order's base info, its detail block, its list of action buttons and its list of
 * process steps, which fastjson or Gson fill from the JSON keys base, detail, btn and process. The
 * whole tree passes through a Parcel. writeToParcel and the Parcel constructor handle the four
 * parts in one fixed order, each with a different Parcel mechanism, so the two must change
 * together. The nested types supply their own CREATORs or Serializable form.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WorkOrderDetail implements Serializable, Parcelable {

    public static final Creator<WorkOrderDetail> CREATOR = new Creator<WorkOrderDetail>() {
        @Override
        public WorkOrderDetail createFromParcel(Parcel source) {
            return new WorkOrderDetail(source);
        }

        @Override
        public WorkOrderDetail[] newArray(int size) {
            return new WorkOrderDetail[size];
        }
    };
    /**
     * 基础信息
     */
    @JSONField(name = "base")
    @SerializedName("base")
    private WorkOrderBaseInfo baseInfo;

    /**
     * 详情
     */
    @JSONField(name = "detail")
    @SerializedName("detail")
    private WorkOrderDetailInfo detail;

    /**
     * 业务按钮
     */
    @JSONField(name = "btn")
    @SerializedName("btn")
    private List<WorkOrderOptButton> optButton;

    /**
     * 工单流程
     */
    @JSONField(name = "process")
    @SerializedName("process")
    private List<WorkOrderProcess> process;

    public WorkOrderDetail() {
    }

    public WorkOrderBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public WorkOrderDetailInfo getDetail() {
        return detail;
    }

    public List<WorkOrderOptButton> getOptButton() {
        return optButton;
    }

    public List<WorkOrderProcess> getProcess() {
        return process;
    }

    public void setBaseInfo(WorkOrderBaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setDetail(WorkOrderDetailInfo detail) {
        this.detail = detail;
    }

    public void setOptButton(List<WorkOrderOptButton> optButton) {
        this.optButton = optButton;
    }

    public void setProcess(List<WorkOrderProcess> process) {
        this.process = process;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base info goes through Java serialization rather than Parcelable, so
        // WorkOrderBaseInfo must be Serializable for the cast on the read side to hold.
        dest.writeSerializable(this.baseInfo);
        dest.writeParcelable(this.detail, flags);
        // writeTypedList writes each element with its own writeToParcel, so createTypedArrayList
        // on the read side needs the CREATOR of the matching element type.
        dest.writeTypedList(this.optButton);
        dest.writeTypedList(this.process);
    }

    /**
     * Reads must follow the write order exactly: the serializable base, the parcelable detail, the
     * button list, then the process list. Swapping any two would misread the bytes.
     */
    protected WorkOrderDetail(Parcel in) {
        this.baseInfo = (WorkOrderBaseInfo) in.readSerializable();
        this.detail = in.readParcelable(WorkOrderDetailInfo.class.getClassLoader());
        this.optButton = in.createTypedArrayList(WorkOrderOptButton.CREATOR);
        this.process = in.createTypedArrayList(WorkOrderProcess.CREATOR);
    }
}
