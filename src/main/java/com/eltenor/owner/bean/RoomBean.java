/*
 * Holds a burId and burName. burId is a boxed Long here, unlike the primitive burId in PunitHouse,
 * so it may be null.
 */
package com.eltenor.owner.bean;

public class RoomBean {

    private Long burId;
    private String burName;

    public Long getBurId() {
        return burId;
    }

    public void setBurId(Long burId) {
        this.burId = burId;
    }

    public String getBurName() {
        return burName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }
}
