package com.eltenor.owner.base.bean.entity.dtd;

/**
 * One banner page: a local image resource, or a remote url with an error image.
 */
public class DtdMainBannerData {

    private boolean loadImgRes;
    private int imgRes;
    private int errorImgRes;
    private String url;

    public DtdMainBannerData(int imgRes) {
        this.loadImgRes = true;
        this.imgRes = imgRes;
    }

    public DtdMainBannerData(String url, int errorImgRes) {
        this.loadImgRes = false;
        this.url = url;
        this.errorImgRes = errorImgRes;
    }

    public boolean isLoadImgRes() {
        return loadImgRes;
    }

    public int getImgRes() {
        return imgRes;
    }

    public int getErrorImgRes() {
        return errorImgRes;
    }

    public String getUrl() {
        return url;
    }
}
