/*
 * Named app features, each bound to a parent mark that AuthConfig matches against the names of
 * granted parent items. The three-argument constructor adds a child mark for finer grants; the
 * two-argument one leaves it null.
 */
package com.eltenor.owner.auth;

import com.meltevel.community.common.util.StringUtils2;

public enum AuthConstant {
    OpenDoor("A", true),
    TakeStairs("B",  true),
    Visitor("C", true),
    WorkOrder("D", true),
    PropertyFee("E", true),
    Article("F", true),
    ContactProperty("G", true),
    ParkingSpotCharge("H",  true),
    Dtd("I", true),
    ParkingFee("J", true),
    LockCar("M",  true),
    CarPool("O", true),
    CommunityLive("P", true),
    RemoteOpenDoor("Q", true),
    PassCode("R", true),
    Vote("S", true),
    MeterFee("U", true),
    PatrolExamine("V", true);

    private String parentAuthMark;
    private String childAuthMark;
    /**
     * True when holding the parent grant is enough; false makes hasPermission also look up
     * childAuthMark among the parent's items.
     */
    private boolean parent;

    AuthConstant(String parentAuthMark, boolean parent) {
        this.parentAuthMark = parentAuthMark;
        this.parent = parent;
    }

    AuthConstant(String parentAuthMark, String childAuthMark, boolean parent) {
        this.parentAuthMark = parentAuthMark;
        this.childAuthMark = childAuthMark;
        this.parent = parent;
    }

    /**
     * Linear scan over values() that returns the first constant whose parent mark equals the
     * argument, or null when none does.
     */
    public static AuthConstant getOfParent(String mark) {
        for (AuthConstant authConstant : AuthConstant.values()) {
            if (StringUtils2.isEqual(authConstant.getParentAuthMark(), mark)) {
                return authConstant;
            }
        }
        return null;
    }

    public String getChildAuthMark() {
        return childAuthMark;
    }

    public String getParentAuthMark() {
        return parentAuthMark;
    }

    public boolean isParent() {
        return parent;
    }
}
