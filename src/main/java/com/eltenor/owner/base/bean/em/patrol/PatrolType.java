/*
 * Gives both patrol kinds a numeric code, a display label and a short string key, and looks a kind
 * up by either the key or the code, returning null when nothing matches.
 */
package com.eltenor.owner.base.bean.em.patrol;

import com.meltevel.community.common.util.StringUtils2;

public enum PatrolType {

    Patrol(1, "巡更", "Patrol"),
    Facility( 2, "巡检", "Fac");

    private int value;
    private String descs;
    private String typeValue;

    PatrolType(int value, String descs, String typeValue) {
        this.value = value;
        this.descs = descs;
        this.typeValue = typeValue;
    }

    /**
     * 获取类型
     */
    public static PatrolType obtainOfTypeValue(String typeValue) {
        // Matching is exact and case-sensitive, so "Fac" returns Facility but "fac" returns null;
        // null or empty input returns null without scanning.
        if(StringUtils2.isEmpty(typeValue)){
            return null;
        }
        for (PatrolType marketingCategory : values()) {
            if (marketingCategory.getTypeValue().equals(typeValue)) {
                return marketingCategory;
            }
        }
        return null;
    }

    /**
     * 获取类型
     */
    public static PatrolType obtainOfValue(int value) {
        // The parameter is a primitive int, so no null check is needed; 3 returns null.
        for (PatrolType patrolStatus : values()) {
            if (patrolStatus.getValue() == value) {
                return patrolStatus;
            }
        }
        return null;
    }

    public String getStr() {
        return descs;
    }


    public String getTypeValue() {
        return typeValue;
    }

    public int getValue() {
        return value;
    }
}
