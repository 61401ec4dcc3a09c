/*
 * Holds the visitor settings as int fields, with two helpers that treat a flag as true only when
 * its value is 1.
 */
package com.eltenor.owner.bean.visitor;

public class VisitorConfig {

    private int dayLimit;
    private int countLimit;
    /**
     * showFace has no boolean helper, so callers compare the raw int themselves.
     */
    private int showFace;
    private int showOutConfirm;
    private int carAuth;

    public int getDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getCountLimit() {
        return countLimit;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public int getShowFace() {
        return showFace;
    }

    public void setShowFace(int showFace) {
        this.showFace = showFace;
    }

    public int getShowOutConfirm() {
        return showOutConfirm;
    }

    public void setShowOutConfirm(int showOutConfirm) {
        this.showOutConfirm = showOutConfirm;
    }

    /**
     * carAuth has a setter but no getter, so it is read only through openCarAuth.
     */
    public void setCarAuth(int carAuth) {
        this.carAuth = carAuth;
    }

    /**
     * Reads the same field as getShowOutConfirm but as a flag: 1 gives true, while 0 or 2 give
     * false.
     */
    public boolean showOutConfirm() {
        return showOutConfirm == 1;
    }

    public boolean openCarAuth() {
        return carAuth == 1;
    }
}
