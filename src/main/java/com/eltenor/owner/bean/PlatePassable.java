/*
 * Serializable point with a placeId and double x and y. A static filter picks the points belonging
 * to one placeId out of a list.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlatePassable implements Serializable {

    private long placeId;
    private double x;
    private double y;

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    /**
     * The exits on one floor, in list order. Never null.
     */
    public static List<PlatePassable> getPlatePassable(long placeId, List<PlatePassable> passables) {
        // A fresh list is built on each call, so callers may change the result without touching
        // the input.
        List<PlatePassable> list = new ArrayList<>();
        // A null input is treated like an empty list.
        if (passables == null) return list;
        for (PlatePassable passable : passables) {
            // Ids are compared as primitive longs with ==. For input ids 3, 5, 3 and placeId 3,
            // the result holds the first and third items in that order.
            if (passable.getPlaceId() == placeId) list.add(passable);
        }
        return list;
    }
}
