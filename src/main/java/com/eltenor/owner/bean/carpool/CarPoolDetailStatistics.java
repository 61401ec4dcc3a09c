/*
 * Carries two counts, carNum and carInNum, as plain ints that default to 0; nothing here checks
 * one against the other.
 */
package com.eltenor.owner.bean.carpool;

public class CarPoolDetailStatistics {

    private int carNum;
    private int carInNum;

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public int getCarInNum() {
        return carInNum;
    }

    public void setCarInNum(int carInNum) {
        this.carInNum = carInNum;
    }
}
