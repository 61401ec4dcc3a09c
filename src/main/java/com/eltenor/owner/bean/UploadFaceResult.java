/*
 * Holds two state numbers. picState is a boxed Integer that can be null, while checkState is a
 * primitive int that reads 0 when unset.
 */
package com.eltenor.owner.bean;

public class UploadFaceResult {

    private Integer picState;
    private int checkState;

    public Integer getPicState() {
        return picState;
    }

    public void setPicState(Integer picState) {
        this.picState = picState;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }
}
