/*
 * Pairs an int id with a name. Being Serializable, an instance can be passed whole.
 */
package com.eltenor.owner.bean.common;

import java.io.Serializable;

public class CheckItem implements Serializable {

    private int id;
    private String name;

    /**
     * Leaves id at 0 and name null, so the fields can be filled afterwards through the setters.
     */
    public CheckItem() {
    }

    public CheckItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
