/*
 * Parcelable holder for two lists of AuthDoor, the common-use doors and all doors. Both lists are
 * written and read as typed lists through AuthDoor.CREATOR.
 */
package com.eltenor.owner.bean.door;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuthDoorData implements Parcelable {
    private List<AuthDoor> commonUseAuthDoorList;            //常用门锁列表

    private List<AuthDoor> allAuthDoorList;                  //门锁列表


    public AuthDoorData() {
    }

    public List<AuthDoor> getAllAuthDoorList() {
        return allAuthDoorList;
    }

    public List<AuthDoor> getCommonUseAuthDoorList() {
        return commonUseAuthDoorList;
    }

    public void setAllAuthDoorList(List<AuthDoor> allAuthDoorList) {
        this.allAuthDoorList = allAuthDoorList;
    }

    public void setCommonUseAuthDoorList(List<AuthDoor> commonUseAuthDoorList) {
        this.commonUseAuthDoorList = commonUseAuthDoorList;
    }

    /**
     * Reads the common-use list first and then the full list, the same order writeToParcel uses;
     * swapping either side would put each list into the other field.
     */
    protected AuthDoorData(Parcel p_in) {
        commonUseAuthDoorList = p_in.createTypedArrayList(AuthDoor.CREATOR);
        allAuthDoorList = p_in.createTypedArrayList(AuthDoor.CREATOR);
    }

    public static final Creator<AuthDoorData> CREATOR = new Creator<AuthDoorData>() {

        @Override
        public AuthDoorData createFromParcel(Parcel in) {
            return new AuthDoorData(in);
        }

        @Override
        public AuthDoorData[] newArray(int size) {
            return new AuthDoorData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null list is written as a negative length and comes back null, not as an empty list.
        parcel.writeTypedList(commonUseAuthDoorList);
        parcel.writeTypedList(allAuthDoorList);
    }

}
