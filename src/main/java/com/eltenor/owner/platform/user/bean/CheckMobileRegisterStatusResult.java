/*
 * Holds the server's registration flag for a mobile number and can be passed between Android
 * components as a Parcelable. Both fastjson and Gson map the JSON key isreq onto the same int
 * field.
 */
package com.eltenor.owner.platform.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class CheckMobileRegisterStatusResult implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CheckMobileRegisterStatusResult> CREATOR = new Parcelable.Creator<CheckMobileRegisterStatusResult>() {
        @Override
        public CheckMobileRegisterStatusResult createFromParcel(Parcel in) {
            return new CheckMobileRegisterStatusResult(in);
        }

        @Override
        public CheckMobileRegisterStatusResult[] newArray(int size) {
            return new CheckMobileRegisterStatusResult[size];
        }
    };

    /*************************ATTR**************************/

    @JSONField(name = "isreq")
    @SerializedName(value = "isreq")
    private int isRegister;

    /*************************METHOD**************************/

    public CheckMobileRegisterStatusResult() {
    }

    public int getIsRegister() {
        return isRegister;
    }

    /**
     * Only the exact value 1 counts as registered: isreq 0, isreq 2 or a missing key (the int
     * defaults to 0) all return false.
     */
    public boolean isRegister() {
        return isRegister == 1;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    /**
     * Constructor that takes a `Parcel` and gives you an object populated with its values
     */
    protected CheckMobileRegisterStatusResult(Parcel in) {
        isRegister = in.readInt();
    }

    /**
     * Writes out each of the class attributes.
     */

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds a single int. The Parcel constructor and readFromParcel read it back in
        // that same position, so any new field must be written and read in the same order in all
        // three places.
        dest.writeInt(isRegister);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        isRegister = in.readInt();
    }
}
