/*
 * Pairs a floor label with a selected flag that starts false. Unlike the other StairsResponse
 * classes, it is not Serializable.
 */
package com.eltenor.owner.bean;

public class StairsResponseGrideBean {

    private String floor;
    private boolean selected;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
