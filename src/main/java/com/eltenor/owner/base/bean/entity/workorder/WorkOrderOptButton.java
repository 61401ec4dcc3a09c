/*
 * Describes one action button on a work order: a key and a display name taken from JSON, plus an
 * optional WorkOrderOptType enum value that fastjson leaves out of its output. It moves through a
 * Parcel as two strings followed by an int that encodes the enum. Both the CREATOR path and
 * readFromParcel decode that int the same way.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltenor.owner.base.bean.em.workorder.WorkOrderOptType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 业务快捷按钮
 */
public class WorkOrderOptButton implements Serializable, Parcelable {

    public static final Creator<WorkOrderOptButton> CREATOR = new Creator<WorkOrderOptButton>() {
        @Override
        public WorkOrderOptButton createFromParcel(Parcel source) {
            return new WorkOrderOptButton(source);
        }

        @Override
        public WorkOrderOptButton[] newArray(int size) {
            return new WorkOrderOptButton[size];
        }
    };
    /**
     * 标识符
     */
    @JSONField(name = "key")
    @SerializedName("key")
    private String key;

    /**
     * 名称
     */
    @JSONField(name = "name")
    @SerializedName("name")
    private String name;

    /**
     * serialize = false keeps this field out of fastjson output, but it is still written to and
     * read from Parcels.
     */
    @JSONField(serialize = false)
    @Expose
    private WorkOrderOptType workOrderOptType;

    public WorkOrderOptButton() {
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public WorkOrderOptType getWorkOrderOptType() {
        return workOrderOptType;
    }

    public void readFromParcel(Parcel source) {
        this.key = source.readString();
        this.name = source.readString();
        int tmpWorkOrderOptType = source.readInt();
        this.workOrderOptType = tmpWorkOrderOptType == -1 ? null : WorkOrderOptType.values()[tmpWorkOrderOptType];

    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkOrderOptType(WorkOrderOptType workOrderOptType) {
        this.workOrderOptType = workOrderOptType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
        // The enum is written as its ordinal, with -1 for null. For example, the third constant is
        // written as 2 and restored as values()[2]. Reordering the WorkOrderOptType constants
        // changes which constant a parcelled ordinal maps back to.
        dest.writeInt(this.workOrderOptType == null ? -1 : this.workOrderOptType.ordinal());
    }

    protected WorkOrderOptButton(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        int tmpWorkOrderOptType = in.readInt();
        this.workOrderOptType = tmpWorkOrderOptType == -1 ? null : WorkOrderOptType.values()[tmpWorkOrderOptType];
    }
}
