package com.eltenor.owner.bundle.community.bean;

/**
 * A life banner of the community index.
 */
public class CommunityLifeBanner {
    // banner image URL
    private String bgImg;
    // page opened on a tap
    private String link;

    public String getBgImg() {
        return bgImg;
    }

    public String getLink() {
        return link;
    }
}
