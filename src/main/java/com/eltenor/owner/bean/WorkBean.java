/*
 * Holds a name and an iconUrl string, which the getters and setters store and return unchanged.
 */
package com.eltenor.owner.bean;

public class WorkBean {

    private String name;
    private String iconUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
