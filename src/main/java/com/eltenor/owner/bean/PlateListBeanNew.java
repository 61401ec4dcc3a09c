/*
 * Serializable response wrapper whose Data groups three lists: lots, places and passables.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlateListBeanNew implements Serializable {

    public String ecode;
    public String msg;
    public Data data;

    /**
     * PlateLot, PlatePlace and PlatePassable are Serializable too, so the whole Data tree can be
     * serialized.
     */
    public static class Data implements Serializable {

        public List<PlateLot> lots;
        public ArrayList<PlatePlace> places;
        public ArrayList<PlatePassable> passables;
    }
}
