/*
 * Enumerates the property contact page kinds with values 0 to 3, each carrying a display label;
 * getOfVal finds a constant by its value.
 */
package com.eltenor.owner.em.property;

public enum PropertyContactType {
    Contact(0, "客服电话"),
    Team(1, "服务团队"),
    PunitAbout(2, "项目介绍"),
    PropertyAbout(3, "物业介绍")
    ;

    private int val;
    private String str;

    PropertyContactType(int val, String str) {
        this.val = val;
        this.str = str;
    }

    /**
     * Searches the constants in order and returns null for any value outside 0 to 3.
     */
    public static PropertyContactType getOfVal(int val) {
        for (PropertyContactType item : PropertyContactType.values()) {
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
