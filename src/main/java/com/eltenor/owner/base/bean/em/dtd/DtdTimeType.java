/*
 * Holds the two time choices, codes 1 and 2, each with a label, and obtain resolves a code to its
 * choice.
 */
package com.eltenor.owner.base.bean.em.dtd;

public enum DtdTimeType {

    Today(1, "当天"),
    Tomorrow(2, "隔天");

    private int value;
    private String descs;

    DtdTimeType(int value, String descs) {
        this.value = value;
        this.descs = descs;
    }

    /**
     * Null or any code other than 1 or 2 returns null; the null check comes first to avoid an
     * unboxing exception.
     */
    public static DtdTimeType obtain(Integer value) {
        if (value == null) {
            return null;
        }
        for (DtdTimeType renovationOrderStatus : values()) {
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
