package com.eltenor.owner.bundle.community.bean;

/**
 * A news item from app/personal/getNewsList, also listed in the index.
 */
public class CommunityNews {
    private String title;
    // cover image URL
    private String bgImg;
    // page opened on a tap
    private String link;

    public String getTitle() {
        return title;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getLink() {
        return link;
    }
}
