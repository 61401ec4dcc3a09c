/*
 * Holds one URL string and moves it between Android components through a Parcel, writing and
 * reading that single field.
 */
package com.eltenor.owner.base.bean.entity.distrib;

import android.os.Parcel;
import android.os.Parcelable;

public class DistribConvertLink implements Parcelable {

    private String url;

    public DistribConvertLink() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
    }

    protected DistribConvertLink(Parcel in) {
        this.url = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel hands the Parcel
     * to the protected constructor, so that constructor's read must match what writeToParcel
     * wrote.
     */
    public static final Creator<DistribConvertLink> CREATOR = new Creator<DistribConvertLink>() {
        @Override
        public DistribConvertLink createFromParcel(Parcel source) {
            return new DistribConvertLink(source);
        }

        @Override
        public DistribConvertLink[] newArray(int size) {
            return new DistribConvertLink[size];
        }
    };
}
