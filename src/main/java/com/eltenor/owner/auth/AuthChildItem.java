package com.eltenor.owner.auth;

import java.io.Serializable;
import java.util.List;

public class AuthChildItem implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The child with this name, or null when the list has none.
     */
    public static AuthChildItem getOfName(List<AuthChildItem> items, String name) {
        if (items == null || name == null) return null;
        for (AuthChildItem item : items) {
            if (name.equals(item.getName())) return item;
        }
        return null;
    }
}
