/*
 * Enumerates the meter-fee record kinds with numeric codes 0 to 2, each carrying a display label.
 */
package com.eltenor.owner.em.meterfee;

public enum MeterFeeRecordType {
    ChargeRecord(
            0,
            "充值记录"
    ),
    DeductionRecord(
            1,
            "扣费记录"
    ),
    RefundRecord(
            2,
            "退款记录"
    ),
    ;

    private int code;
    public int getCode() {return code;}
    private String descs;
    public String getDescs() {return descs;}

    MeterFeeRecordType(int code, String descs) {
        this.code = code;
        this.descs = descs;
    }

    /**
     * Linear search by code; a code with no match, such as 3, returns null, so callers must check
     * the result.
     */
    public static MeterFeeRecordType getOfCode(int code) {
        for (MeterFeeRecordType item : MeterFeeRecordType.values()) {
            if (code == item.getCode()) {
                return item;
            }
        }
        return null;
    }
}
