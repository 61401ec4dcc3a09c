/*
 * Holds an id, a title, a background image and a link for one honor entry. Every field is stored
 * and returned as given, with id at 0 and the strings null until set.
 */
package com.eltenor.owner.bean.house;

public class HouseHonor {

    private int id;
    private String title;
    private String bgImg;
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

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
