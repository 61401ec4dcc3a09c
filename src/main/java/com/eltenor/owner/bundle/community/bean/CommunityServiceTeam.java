package com.eltenor.owner.bundle.community.bean;

/**
 * A service team member from app/personal/getServiceTeamList.
 */
public class CommunityServiceTeam {
    private String name;
    // the member's position
    private String title;
    // head photo URL
    private String profPhoto;
    // page opened on a tap
    private String link;

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getProfPhoto() {
        return profPhoto;
    }

    public String getLink() {
        return link;
    }
}
