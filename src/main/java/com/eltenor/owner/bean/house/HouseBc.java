/*
 * Holds an id, a title, an image URL and a link. Its fields are only int and String, so the whole
 * Serializable object can be passed at once. Setters store values unchanged, and id is 0 until
 * set.
 */
package com.eltenor.owner.bean.house;

import java.io.Serializable;

public class HouseBc implements Serializable {

    private int id;
    private String title;
    private String imgUrl;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
