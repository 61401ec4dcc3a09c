/*
 * Holds one int state, which reads 0 until set, with a plain getter and setter.
 */
package com.eltenor.owner.bean;

public class PropFeeInvoiceState {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
