/*
 * Holds what a work-order edit view reads: a PunitHouse list, a WorkOrderService list in ggList,
 * the jjId, and two int open states that jjOpen and ggOpen turn into booleans.
 */
package com.eltenor.owner.bean;

import com.eltenor.owner.base.bean.entity.workorder.WorkOrderService;

import java.util.List;

public class WorkOrderEditData {

    private List<PunitHouse> houseList;
    private List<WorkOrderService> ggList;
    private int jjId;
    /**
     * No getter returns the raw value. jjOpen reads it and treats only 1 as open, so the default
     * 0, or any other number, reads as closed. ggOpenState and ggOpen follow the same rule.
     */
    private int jjOpenState;
    private int ggOpenState;

    public List<PunitHouse> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<PunitHouse> houseList) {
        this.houseList = houseList;
    }

    public List<WorkOrderService> getGgList() {
        return ggList;
    }

    public void setGgList(List<WorkOrderService> ggList) {
        this.ggList = ggList;
    }

    public int getJjId() {
        return jjId;
    }

    public void setJjId(int jjId) {
        this.jjId = jjId;
    }

    public void setJjOpenState(int jjOpenState) {
        this.jjOpenState = jjOpenState;
    }

    public void setGgOpenState(int ggOpenState) {
        this.ggOpenState = ggOpenState;
    }

    public boolean jjOpen() {
        return jjOpenState == 1;
    }

    public boolean ggOpen() {
        return ggOpenState == 1;
    }
}
