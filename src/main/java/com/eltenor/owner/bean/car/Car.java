/*
 * Car record whose public fields are read and set directly, and which can pass through an Android
 * Parcel. Only carNumber and lockState are written and read back, so every other field, plateNum
 * included, is null after a parcel round trip.
 */
package com.eltenor.owner.bean.car;

import android.os.Parcel;
import android.os.Parcelable;

public class Car implements Parcelable {

    /**车辆id*/
    public String id;

    /**车牌号*/
    public String carNumber;

    /**车牌类型*/
    public String type;

    /**欠费金额*/
    public String payMoney;

    /**开始时间*/
    public String beginDate;

    /**结束时间*/
    public String endDate;

    /**车牌的单元id*/
    public Long punitId;

    /**车牌的单元key*/
    public String unitKey;

    /**车牌的单元名称*/
    public String unitName;

    /**车牌的小区名称*/
    public String punitName;

    /**车牌类型id*/
    public String sql_id;

    /**是否在场*/
    public String isIn;
    public static final byte LOCK = 0;
    public static final byte UNLOCK = 1;
    /**
     * Defaults to false on a new Car and crosses the parcel as a single byte.
     */
    public boolean lockState;
    public String plateNum;

    public Car() {
    }
    /**
     * Reads in the order writeToParcel writes, carNumber first and then one byte; any byte other
     * than 1 yields false.
     */
    protected Car(Parcel p_in) {
        super();
        carNumber = p_in.readString();
        lockState = p_in.readByte() == 1;
    }

    public static final Creator<Car> CREATOR = new Creator<Car>() {

        @Override
        public Car createFromParcel(Parcel in) {
            return new Car(in);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(carNumber);
        // must match the read side: 1 means lockState is true
        parcel.writeByte((byte) (lockState ? 1 : 0));

    }

}
