/*
 * Holds a named list entry with an integer id, a count and a checked flag, all exposed through
 * getters only. Neither constructor sets count or checked.
 */
package com.eltenor.owner.bundle.community.model;

public class ListItem {

    private String name;

    private int id;

    private int count;

    private boolean checked;

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public ListItem() {
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public ListItem(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
