/*
 * Holds a punitId and punitName. punitId is a boxed Long, so it is null until set and must be
 * checked before unboxing.
 */
package com.eltenor.owner.bean;

public class PunitSimpleInfo {

    private Long punitId;
    private String punitName;

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public String getPunitName() {
        return punitName;
    }

    public void setPunitName(String punitName) {
        this.punitName = punitName;
    }
}
