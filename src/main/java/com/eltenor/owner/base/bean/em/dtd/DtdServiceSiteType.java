/*
 * Assigns each site type a code from 1 to 3 and a label, and obtain converts a code back to its
 * constant.
 */
package com.eltenor.owner.base.bean.em.dtd;

public enum DtdServiceSiteType {

    ExpressStation(1, "快递驿站"),
    PickupPoint(2, "代收点"),
    Shop(3, "周边商铺");

    private int value;
    private String descs;

    DtdServiceSiteType(int value, String descs) {
        this.value = value;
        this.descs = descs;
    }

    /**
     * Null short-circuits so a null Integer is never unboxed; 0 or 4 finds no match and returns
     * null.
     */
    public static DtdServiceSiteType obtain(Integer value) {
        if (value == null) {
            return null;
        }
        for (DtdServiceSiteType renovationOrderStatus : values()) {
            if (renovationOrderStatus.getValue() == value) {
                return renovationOrderStatus;
            }
        }
        return null;
    }

    public String getDescs() {
        return descs;
    }

    public int getValue() {
        return value;
    }
}
