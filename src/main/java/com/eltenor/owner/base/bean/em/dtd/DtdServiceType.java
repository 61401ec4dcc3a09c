/*
 * Enumerates the four service types with codes 1 to 4 and labels, and obtain looks a type up from
 * its code.
 */
package com.eltenor.owner.base.bean.em.dtd;

public enum DtdServiceType {

    Express(1, "快递服务"),
    TakeAway(2, "外卖服务"),
    Shopping(3, "代买服务"),
    Help(4, "万能帮服务");

    private int value;
    private String descs;

    DtdServiceType(int value, String descs) {
        this.value = value;
        this.descs = descs;
    }

    /**
     * Matching compares the unboxed value, so the leading null check is required; an unmatched
     * code such as 0 gives null.
     */
    public static DtdServiceType obtain(Integer value) {
        if (value == null) {
            return null;
        }
        for (DtdServiceType renovationOrderStatus : values()) {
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
