package com.eltenor.owner.view.carousel.model;

/**
 * One banner page: either a local drawable, or an image URL with an optional placeholder
 * resource (0 for none).
 */
public class BannerItem {

    private String imageUrl;
    private int placeholderRes;
    private int localImage;
    private boolean local;

    public BannerItem(String imageUrl) {
        this(imageUrl, 0);
    }

    public BannerItem(String imageUrl, int placeholderRes) {
        this.imageUrl = imageUrl;
        this.placeholderRes = placeholderRes;
    }

    public BannerItem(int localImage) {
        this.localImage = localImage;
        this.local = true;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getLocalImage() {
        return localImage;
    }

    public boolean isLocal() {
        return local;
    }
}
