/*
 * Holds one plateCity string, which its getter and setter store and return unchanged.
 */
package com.eltenor.owner.bean;

public class PlateInfo {

    private String plateCity;

    public String getPlateCity() {
        return plateCity;
    }

    public void setPlateCity(String plateCity) {
        this.plateCity = plateCity;
    }
}
