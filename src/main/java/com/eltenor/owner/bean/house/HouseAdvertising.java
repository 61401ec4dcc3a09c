/*
 * Holds an int id, a picture URL and a link for one advertising entry. Being Serializable, an
 * instance can be stored or passed whole, with every field kept as given.
 */
package com.eltenor.owner.bean.house;

import java.io.Serializable;

public class HouseAdvertising implements Serializable {

    private int id;
    private String picUrl;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
