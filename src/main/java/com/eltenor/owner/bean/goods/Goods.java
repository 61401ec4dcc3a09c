/*
 * Describes one goods entry with a boxed id, title and subtitle, an image URL and a price string.
 * It also holds the same punitKey, appRawId and appUrl trio that StoreConfig carries alone. Every
 * value is stored as given, and priceStr stays text, so nothing here parses or formats a price.
 */
package com.eltenor.owner.bean.goods;

public class Goods {

    /**
     * Long rather than long, so an entry without an id keeps null.
     */
    private Long id;
    private String title;
    private String subTitle;
    private String imageUrl;
    private String priceStr;
    private String punitKey;
    private String appRawId;
    private String appUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getPunitKey() {
        return punitKey;
    }

    public void setPunitKey(String punitKey) {
        this.punitKey = punitKey;
    }

    public String getAppRawId() {
        return appRawId;
    }

    public void setAppRawId(String appRawId) {
        this.appRawId = appRawId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }
}
