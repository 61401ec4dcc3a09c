/*
 * Plain mutable holder for a work order service's paused flag, a time string, a note and a phone,
 * each set and read through its own accessor pair with no checks.
 */
package com.eltenor.owner.bean;

public class WorkOrderServiceData {

    /**
     * Stays false until setServicePaused is called, so an unset object reads as not paused.
     */
    private boolean servicePaused;
    private String timeStr;
    private String note;
    private String phone;

    public boolean isServicePaused() {
        return servicePaused;
    }

    public void setServicePaused(boolean servicePaused) {
        this.servicePaused = servicePaused;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
