/*
 * Holds one notice item, made of an id, title, image and detail addresses, a time, a read count
 * and an importance flag. It is Serializable, so instances can be written out whole, and every
 * field type here is serializable.
 */
package com.eltenor.owner.bean.notice;

import java.io.Serializable;

public class Notice implements Serializable {

    private int id;
    private String title;
    private String imgUrl;
    private String detailUrl;
    private long time;
    /**
     * readCount is text rather than a number, so adding to it or sorting by it needs parsing.
     */
    private String readCount;
    /**
     * This int flag has a setter and no getter, so other code reads it only through important().
     */
    private int isImportant;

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

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setIsImportant(int isImportant) {
        this.isImportant = isImportant;
    }

    /**
     * Only the value 1 gives true, so 0, 2 or any other value counts as not important.
     */
    public boolean important() {
        return isImportant == 1;
    }
}
