/*
 * Holds one String value set at construction; there is no setter.
 */
package com.eltenor.owner.model;

public class NameHolder {
    private String value;

    public NameHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
