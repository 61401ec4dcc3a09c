/*
 * Door lock entry with a serial, a lock name, a community name and a common-use flag, passed
 * between components as an Android Parcelable. Identity rests on the serial alone: equals compares
 * sn against another AuthDoor or a CommonUseAuthDoor entity, so two objects with the same sn
 * compare equal whatever their names or flag.
 */
package com.eltenor.owner.bean.door;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltenor.owner.base.db.entity.CommonUseAuthDoor;
import com.meltevel.community.common.util.StringUtils2;

public class AuthDoor implements Parcelable {
    private String sn;          //门锁sn

    private String dname;       //门锁名称

    private String dcName;      //小区名

    private boolean commonUse;  //是否常用

    public AuthDoor() {
    }

    public AuthDoor(String sn, String dname, String dcName, boolean commonUse) {
        this.sn = sn;
        this.dname = dname;
        this.dcName = dcName;
        this.commonUse = commonUse;
    }

    /**
     * Reads the fields in the order writeToParcel writes them: sn, dname, dcName, then one byte,
     * where any non-zero value gives true.
     */
    protected AuthDoor(Parcel p_in) {
        this.sn = p_in.readString();
        this.dname = p_in.readString();
        this.dcName = p_in.readString();
        this.commonUse = p_in.readByte() != 0;
    }

    public static final Creator<AuthDoor> CREATOR = new Creator<AuthDoor>() {

        @Override
        public AuthDoor createFromParcel(Parcel in) {
            return new AuthDoor(in);
        }

        @Override
        public AuthDoor[] newArray(int size) {
            return new AuthDoor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(sn);
        parcel.writeString(dname);
        parcel.writeString(dcName);
        parcel.writeByte((byte) (commonUse ? 1 : 0));
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof AuthDoor) {
            return StringUtils2.isEqual(this.sn, ((AuthDoor) obj).getSn());
        }
        if (obj instanceof CommonUseAuthDoor) {
            return StringUtils2.isEqual(this.sn, ((CommonUseAuthDoor) obj).getSn());
        }
        return super.equals(obj);
    }

    public boolean isCommonUse() {
        return commonUse;
    }

    public void setCommonUse(boolean commonUse) {
        this.commonUse = commonUse;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDname() {
        return dname;
    }

    public void setDname(String dname) {
        this.dname = dname;
    }

    public String getDcName() {
        return dcName;
    }

    public void setDcName(String dcName) {
        this.dcName = dcName;
    }
}
