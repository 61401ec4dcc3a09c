/*
 * Serializable middle level of the StairsResponseBean tree, holding a dchName, an fnum, an int
 * type and a dlist of StairsResponseFloorBean.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;
import java.util.List;

public class StairsResponseUnitBean implements Serializable {

    private String dchName;
    /**
     * fnum is a String, so any numeric use needs parsing by the caller.
     */
    private String fnum;
    private int type;
    /**
     * The getter and setter hand the same list object through without copying it.
     */
    private List<StairsResponseFloorBean> dlist;

    public String getDchName() {
        return dchName;
    }

    public void setDchName(String dchName) {
        this.dchName = dchName;
    }

    public String getFnum() {
        return fnum;
    }

    public void setFnum(String fnum) {
        this.fnum = fnum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<StairsResponseFloorBean> getDlist() {
        return dlist;
    }

    public void setDlist(List<StairsResponseFloorBean> dlist) {
        this.dlist = dlist;
    }
}
