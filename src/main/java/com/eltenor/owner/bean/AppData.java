/*
 * Holds app-wide values in memory as plain fields, each with a getter and setter and no logic
 * between them. They are custom menus, two fee lists, an unread message count and a flag. Setters
 * store the list reference as given and getters return that same reference, so changing a returned
 * list changes the held one.
 */
package com.eltenor.owner.bean;

import com.eltenor.owner.bean.menu.CustomMenu;
import com.eltenor.owner.bean.property.PunitFee;

import java.util.List;

/**
 * App-wide state kept in memory for the running process.
 */
public class AppData {

    /**
     * All three lists are null until their setters run.
     */
    private List<CustomMenu> customMenuList;
    private List<PunitFee> propertyFeeList;
    private List<PunitFee> jobFeeList;
    /**
     * Starts at 0; the setter takes any value, negative included, without a check.
     */
    private int unreadMessageCount;
    private boolean showReadFaceAcquisitionProtocol;

    public List<CustomMenu> getCustomMenuList() {
        return customMenuList;
    }

    public void setCustomMenuList(List<CustomMenu> customMenuList) {
        this.customMenuList = customMenuList;
    }

    public List<PunitFee> getPropertyFeeList() {
        return propertyFeeList;
    }

    public void setPropertyFeeList(List<PunitFee> propertyFeeList) {
        this.propertyFeeList = propertyFeeList;
    }

    public List<PunitFee> getJobFeeList() {
        return jobFeeList;
    }

    public void setJobFeeList(List<PunitFee> jobFeeList) {
        this.jobFeeList = jobFeeList;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public boolean isShowReadFaceAcquisitionProtocol() {
        return showReadFaceAcquisitionProtocol;
    }

    public void setShowReadFaceAcquisitionProtocol(boolean showReadFaceAcquisitionProtocol) {
        this.showReadFaceAcquisitionProtocol = showReadFaceAcquisitionProtocol;
    }
}
