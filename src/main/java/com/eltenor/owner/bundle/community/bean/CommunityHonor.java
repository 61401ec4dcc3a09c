package com.eltenor.owner.bundle.community.bean;

/**
 * An honor from app/personal/getTeamList, also shown in the index banner.
 */
public class CommunityHonor {
    private int id;
    private String title;
    // seconds
    private long createDate;
    // cover image URL
    private String bgImg;
    // page opened on a tap
    private String link;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getLink() {
        return link;
    }
}
