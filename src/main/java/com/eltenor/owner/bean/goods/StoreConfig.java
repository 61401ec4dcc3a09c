/*
 * Carries only punitKey, appRawId and appUrl, the same three fields Goods holds next to its
 * display data. Each is stored and returned unchanged, and each is null until set.
 */
package com.eltenor.owner.bean.goods;

public class StoreConfig {

    private String punitKey;
    private String appRawId;
    private String appUrl;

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
