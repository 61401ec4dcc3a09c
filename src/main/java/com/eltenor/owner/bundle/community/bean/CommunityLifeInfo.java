package com.eltenor.owner.bundle.community.bean;

/**
 * A life service under one menu type, from app/personal/getMenuList.
 */
public class CommunityLifeInfo {
    private String name;
    private String imgUrl;
    private String remark;
    // page opened on a tap
    private String link;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getLink() {
        return link;
    }
}
