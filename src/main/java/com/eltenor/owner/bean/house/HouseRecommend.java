/*
 * Holds one recommended item: an id, a title, a picture URL, a link and a read count.
 */
package com.eltenor.owner.bean.house;

public class HouseRecommend {

    private int id;
    private String title;
    private String picUrl;
    /**
     * A plain int set from outside, and nothing here increments it. 0 is both the default and a
     * valid count, so an unset value looks like an item with no reads.
     */
    private int readCount;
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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
