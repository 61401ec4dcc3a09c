/*
 * A named group that holds a list of AuthChildItem entries; getItem can return null, which
 * AuthChildItem.getOfName accepts and answers with null.
 */
package com.eltenor.owner.auth;

import java.io.Serializable;
import java.util.List;

public class AuthParentItem implements Serializable {

    private String name;
    private List<AuthChildItem> item;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AuthChildItem> getItem() {
        return item;
    }

    public void setItem(List<AuthChildItem> item) {
        this.item = item;
    }
}
