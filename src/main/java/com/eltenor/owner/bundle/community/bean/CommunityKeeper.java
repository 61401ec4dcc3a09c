package com.eltenor.owner.bundle.community.bean;

/**
 * A community figure from app/personal/getCelebrityList, also listed in the index.
 */
public class CommunityKeeper {
    private String name;
    // head photo URL
    private String profPhoto;
    // page opened on a tap
    private String link;

    public String getName() {
        return name;
    }

    public String getProfPhoto() {
        return profPhoto;
    }

    public String getLink() {
        return link;
    }
}
