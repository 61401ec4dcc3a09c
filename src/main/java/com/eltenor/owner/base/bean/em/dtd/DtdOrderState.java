/*
 * Pairs each order state with a numeric code from 0 to 6 and a display label, and obtain resolves
 * a stored code to its state by linear scan.
 */
package com.eltenor.owner.base.bean.em.dtd;

public enum DtdOrderState {

    UnPaid(0, "待支付"),
    PendingService(1, "待服务"),
    InService(2, "服务中"),
    PendingConfirmReceive(3, "待确认收货"),
    AfterSale(4, "售后中"),
    Finished(5,"已完成"),
    Closed(6, "已关闭");

    private int value;
    private String descs;

    DtdOrderState(int value, String descs) {
        this.value = value;
        this.descs = descs;
    }

    /**
     * Returns null for a null or unknown code such as 7; the null check must come first because
     * the comparison unboxes value.
     */
    public static DtdOrderState obtain(Integer value) {
        if (value == null) {
            return null;
        }
        for (DtdOrderState renovationOrderStatus : values()) {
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
