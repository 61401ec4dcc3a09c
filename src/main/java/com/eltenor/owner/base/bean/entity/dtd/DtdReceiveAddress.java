/*
 * Holds a receiving address either as a chosen entry with an id and a name, or as a name alone,
 * with chooseBur recording which. The two-argument constructor sets chooseBur to true and the
 * name-only constructor sets it to false. The empty constructor leaves it false with both fields
 * null.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

public class DtdReceiveAddress implements Parcelable {

    /**
     * Set automatically only by the constructors. The setters for burId and burName never update
     * it, so callers that change the id must also call setChooseBur.
     */
    private boolean chooseBur;

    private Long burId;
    private String burName;

    public DtdReceiveAddress() {
    }

    public DtdReceiveAddress(String burName) {
        this.burName = burName;
        this.chooseBur = false;
    }

    public DtdReceiveAddress(Long burId, String burName) {
        this.burId = burId;
        this.burName = burName;
        this.chooseBur = true;
    }

    public Long getBurId() {
        return burId;
    }

    public String getBurName() {
        return burName;
    }

    public boolean isChooseBur() {
        return chooseBur;
    }

    public void setBurId(Long burId) {
        this.burId = burId;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public void setChooseBur(boolean chooseBur) {
        this.chooseBur = chooseBur;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true. The sequence of flag, id and name must match the Parcel constructor.
        dest.writeByte(this.chooseBur ? (byte) 1 : (byte) 0);
        dest.writeValue(this.burId);
        dest.writeString(this.burName);
    }

    protected DtdReceiveAddress(Parcel in) {
        this.chooseBur = in.readByte() != 0;
        this.burId = (Long) in.readValue(Long.class.getClassLoader());
        this.burName = in.readString();
    }

    public static final Creator<DtdReceiveAddress> CREATOR = new Creator<DtdReceiveAddress>() {
        @Override
        public DtdReceiveAddress createFromParcel(Parcel source) {
            return new DtdReceiveAddress(source);
        }

        @Override
        public DtdReceiveAddress[] newArray(int size) {
            return new DtdReceiveAddress[size];
        }
    };
}
