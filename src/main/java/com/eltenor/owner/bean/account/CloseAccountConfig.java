/*
 * Wraps a single note string, which is null until setNote is called.
 */
package com.eltenor.owner.bean.account;

public class CloseAccountConfig {

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
