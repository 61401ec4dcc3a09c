/*
 * Serializable top level of a three-level tree. It holds a punitId, admin and fee flags, a
 * remindMsg and dchList, a list of StairsResponseUnitBean, each of which carries its own dlist of
 * StairsResponseFloorBean.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;
import java.util.List;

public class StairsResponseBean implements Serializable {

    private Long punitId;
    /**
     * An int, not a boolean, and its getter returns the number unchanged.
     */
    private int isAdmin;
    /**
     * forcePayFee and tipPayFee are separate booleans, both false until set. This class does not
     * tie them to remindMsg or to each other.
     */
    private boolean forcePayFee;
    private boolean tipPayFee;
    private String remindMsg;
    private List<StairsResponseUnitBean> dchList;

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public boolean isForcePayFee() {
        return forcePayFee;
    }

    public void setForcePayFee(boolean forcePayFee) {
        this.forcePayFee = forcePayFee;
    }

    public boolean isTipPayFee() {
        return tipPayFee;
    }

    public void setTipPayFee(boolean tipPayFee) {
        this.tipPayFee = tipPayFee;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

    public List<StairsResponseUnitBean> getDchList() {
        return dchList;
    }

    public void setDchList(List<StairsResponseUnitBean> dchList) {
        this.dchList = dchList;
    }
}
