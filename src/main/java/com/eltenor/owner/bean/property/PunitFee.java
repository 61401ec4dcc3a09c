/*
 * Describes the fee owed for one punit: its id, the unit name, the amount as text, an optional job
 * id and an int type. It is Serializable, so it can be written out whole, and getOfPunitId finds a
 * unit's entry in a list.
 */
package com.eltenor.owner.bean.property;

import java.io.Serializable;
import java.util.List;

public class PunitFee implements Serializable {

    private Long punitId;
    private String unitName;
    private String money;
    private Long jobId;
    private int type;

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Long getJobId() {
        return jobId;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Type 1 is a property fee, type 2 a work-order fee.
     */
    public boolean isPropertyFee() {
        return type == 1;
    }

    public boolean isJobFee() {
        // Any type other than 1 or 2, including the default 0, makes both isPropertyFee and
        // isJobFee return false.
        return type == 2;
    }

    /**
     * The fee of one punit, or null when the list has none for it.
     */
    public static PunitFee getOfPunitId(List<PunitFee> fees, Long punitId) {
        // A null list or a null id both give null.
        if (fees == null || punitId == null) return null;
        for (PunitFee fee : fees) {
            // equals is called on the argument rather than on the element, so an element with a
            // null punitId is skipped instead of throwing. The first match wins.
            if (punitId.equals(fee.getPunitId())) return fee;
        }
        return null;
    }
}
