package com.eltenor.owner.bundle.community.bean;

/**
 * A community hotline from app/personal/getHotlineList: a label and the number to dial.
 */
public class CommunityContact {
    private String title;
    private String mobile;

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }
}
