/*
 * Holds a title, a background image, a price text and a link. Unlike most entries in this package
 * it has no id field, and priceStr is kept as a string, so no parsing or arithmetic happens in
 * this class.
 */
package com.eltenor.owner.bean.house;

public class HousePl {

    private String title;
    private String bgImg;
    private String priceStr;
    private String link;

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

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
