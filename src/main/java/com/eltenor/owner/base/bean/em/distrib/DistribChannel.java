/*
 * Maps each sales channel to a numeric code, a display label and a package-name string, and obtain
 * turns a stored code back into its constant.
 */
package com.eltenor.owner.base.bean.em.distrib;

public enum DistribChannel {

    Tb(1, "淘宝", "com.taobao.taobao"),
    Jd(2, "京东", "com.jingdong.app.mall"),
    Pdd(3, "拼多多", "com.xunmeng.pinduoduo");

    private int value;
    private String descs;
    private String packageName;

    DistribChannel(int value, String descs,String packageName) {
        this.value = value;
        this.descs = descs;
        this.packageName = packageName;
    }

    /**
     * A null code returns null before the loop, because the comparison unboxes value and would
     * throw on null; an unmatched code such as 4 also yields null.
     */
    public static DistribChannel obtain(Integer value) {
        if (value == null) {
            return null;
        }
        for (DistribChannel renovationOrderStatus : values()) {
            if (renovationOrderStatus.getValue() == value) {
                return renovationOrderStatus;
            }
        }
        return null;
    }

    public String getDescs() {
        return descs;
    }

    public String getPackageName() {
        return packageName;
    }



    public int getValue() {
        return value;
    }
}
