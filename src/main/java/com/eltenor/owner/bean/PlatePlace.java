/*
 * Serializable description of one place: placeId, name, nd, map and pic. It also offers a static
 * lookup by placeId over a list and a toString that prints every field except nd.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;
import java.util.List;

public class PlatePlace implements Serializable {

    private long placeId;
    private String name;
    private int nd;
    private String map;
    private String pic;

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNd() {
        return nd;
    }

    public void setNd(int nd) {
        this.nd = nd;
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Returns the place with this id, or null when the list has none.
     */
    public static PlatePlace getPlatePlace(long placeId, List<PlatePlace> places) {
        // A null list gives the same null result as a list with no match, so callers must check
        // the return value either way.
        if (places == null) return null;
        for (PlatePlace place : places) {
            // Returns on the first match, so when two places share an id the earlier one wins. For
            // example, ids 7, 9, 7 with placeId 7 return the first item.
            if (place.getPlaceId() == placeId) return place;
        }
        return null;
    }

    @Override
    public String toString() {
        // nd is the only field left out of this text, so two places differing only in nd print the
        // same.
        return "PlatePlace{" +
                "placeId=" + placeId +
                ", name='" + name + '\'' +
                ", map='" + map + '\'' +
                ", pic='" + pic + '\'' +
                '}';
    }
}
