/*
 * Holds one int count set at construction, readable but not changeable.
 */
package com.eltenor.owner.model;

public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

}
