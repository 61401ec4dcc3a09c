/*
 * Pairs a picture URL with an href target. It is Serializable, and neither value is checked or
 * parsed here.
 */
package com.eltenor.owner.bean.house;

import java.io.Serializable;

public class HouseBanner implements Serializable {

    private String picUrl;
    private String href;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
