package com.eltenor.owner.base.bean.entity.dtd;

/**
 * Service time range picked on the order form, in epoch milliseconds.
 */
public class DtdEditTimeRange {

    private Long beginMillis;
    private Long endMillis;

    public Long getBeginMillis() {
        return beginMillis;
    }

    public void setBeginMillis(Long beginMillis) {
        this.beginMillis = beginMillis;
    }

    public Long getEndMillis() {
        return endMillis;
    }

    public void setEndMillis(Long endMillis) {
        this.endMillis = endMillis;
    }
}
