/*
 * Holds a single link string for property about content.
 */
package com.eltenor.owner.bean.property;

public class PropertyAbout {

    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
