/*
 * Enumerates the two property-fee charge kinds, Recharge with value 0 and Renew with value 1, each
 * carrying a label.
 */
package com.eltenor.owner.em.propfee;

public enum PropFeeChargeType {
    Recharge(0, "充值"),
    Renew(1, "续费");

    private int val;
    private String str;

    PropFeeChargeType(int val, String str) {
        this.val = val;
        this.str = str;
    }

    /**
     * Any value other than 0 or 1 finds no constant and yields null.
     */
    public static PropFeeChargeType getOfVal(int val) {
        for (PropFeeChargeType item : PropFeeChargeType.values()) {
            if (val == item.getVal()) {
                return item;
            }
        }
        return null;
    }

    public String getStr() {
        return str;
    }

    public int getVal() {return val;}
}
