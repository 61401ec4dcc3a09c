/*
 * Serializable entry for one lot, holding a name, area and placeName, integer x and y, a placeId
 * and a plate.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;

public class PlateLot implements Serializable {

    public String name;
    public String area;
    public String placeName;
    public int x;
    public int y;
    /**
     * This is the same kind of long id that PlatePlace.getPlatePlace and
     * PlatePassable.getPlatePassable match on.
     */
    public long placeId;
    public String plate;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getPlaceId() {
        return placeId;
    }

    public String getPlate() {
        return plate;
    }
}
