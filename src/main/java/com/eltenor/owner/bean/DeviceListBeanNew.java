/*
 * Holds one device entry: a mac, x and y, offset and path values, a place id, a count and a signal
 * strength, rssi. compareTo orders only by rssi, in descending order. Two entries with equal rssi
 * compare as 0 even when their macs differ, while equals is the identity test inherited from
 * Object. Serializable lets a list of entries go whole into a Bundle.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;

public class DeviceListBeanNew implements Comparable<DeviceListBeanNew>, Serializable {

    private String mac;
    /**
     * x and y are boxed and can be null; toString then prints "null" for them.
     */
    private Integer x;
    private Integer y;
    private double offsetX;
    private double offsetY;
    private double pathX;
    private double pathY;
    private long placeId;
    private int count;
    private int rssi;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getX() {
        return x;
    }

    public void setX(Integer x) {
        this.x = x;
    }

    public Integer getY() {
        return y;
    }

    public void setY(Integer y) {
        this.y = y;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public double getPathX() {
        return pathX;
    }

    public void setPathX(double pathX) {
        this.pathX = pathX;
    }

    public double getPathY() {
        return pathY;
    }

    public void setPathY(double pathY) {
        this.pathY = pathY;
    }

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * Stronger signal first, so after sorting index 0 is the nearest device.
     */
    @Override
    public int compareTo(DeviceListBeanNew other) {
        // Swapping the operands gives descending order: for rssi -50 against -70, compare(-70,
        // -50) is negative, so -50 sorts first. Integer.compare also avoids the overflow a
        // subtraction could hit.
        return Integer.compare(other.rssi, this.rssi);
    }

    @Override
    public String toString() {
        // Leaves out the offset and path fields.
        return "DeviceListBeanNew{" +
                "mac='" + mac + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", placeId=" + placeId +
                ", count=" + count +
                ", rssi=" + rssi +
                '}';
    }
}
