/*
 * Pairs a chosen DtdServiceSite with a list of code strings and carries both through a Parcel.
 * Lombok generates the getters and setters for the two fields.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 到家电服务工单提交地址
 */
@lombok.Getter
@lombok.Setter
public class DtdServiceAddress implements Parcelable {
    private DtdServiceSite site;
    private List<String> codeList;

    public DtdServiceAddress() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The site is written with its class name so readParcelable can rebuild it, or return
        // null. The string list follows, and the constructor below must read both in this same
        // order.
        dest.writeParcelable(this.site, flags);
        dest.writeStringList(this.codeList);
    }

    protected DtdServiceAddress(Parcel in) {
        this.site = in.readParcelable(DtdServiceSite.class.getClassLoader());
        this.codeList = in.createStringArrayList();
    }

    public static final Creator<DtdServiceAddress> CREATOR = new Creator<DtdServiceAddress>() {
        @Override
        public DtdServiceAddress createFromParcel(Parcel source) {
            return new DtdServiceAddress(source);
        }

        @Override
        public DtdServiceAddress[] newArray(int size) {
            return new DtdServiceAddress[size];
        }
    };
}
