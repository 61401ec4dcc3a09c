/*
 * Lists the service charge rules with codes 0 to 3 and labels, and obtain maps a stored code back
 * to its rule.
 */
package com.eltenor.owner.base.bean.em.dtd;

public enum DtdServiceChargeRule {

    Free(0, "免费"),
    FixedAmount(1, "固定金额"),
    VolumePay(2, "按量付费"),
    SpecificationPay(3, "按规格计费");

    private int value;
    private String descs;

    DtdServiceChargeRule(int value, String descs) {
        this.value = value;
        this.descs = descs;
    }

    /**
     * A null code returns null before any unboxing, and codes outside 0 to 3 also return null, so
     * callers must handle that case.
     */
    public static DtdServiceChargeRule obtain(Integer value) {
        if (value == null) {
            return null;
        }
        for (DtdServiceChargeRule renovationOrderStatus : values()) {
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
