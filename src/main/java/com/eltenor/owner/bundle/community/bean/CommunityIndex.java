package com.eltenor.owner.bundle.community.bean;

import java.util.List;

/**
 * The community home page from app/personal/getCommunity: the cover and one list per section.
 */
public class CommunityIndex {
    // community name shown as the title
    private String aliasName;
    // cover image URL
    private String coverPic;
    // page opened from the cover
    private String link;
    private List<CommunityNotice> noticeList;
    private List<CommunityLifeMenu> lifeMenuList;
    private List<CommunityLifeBanner> lifeBannerList;
    private List<CommunityKeeper> keeperList;
    private List<CommunityHonor> honorList;
    private List<CommunityNews> newsList;

    public String getAliasName() {
        return aliasName;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getLink() {
        return link;
    }

    public List<CommunityNotice> getNoticeList() {
        return noticeList;
    }

    public List<CommunityLifeMenu> getLifeMenuList() {
        return lifeMenuList;
    }

    public List<CommunityLifeBanner> getLifeBannerList() {
        return lifeBannerList;
    }

    public List<CommunityKeeper> getKeeperList() {
        return keeperList;
    }

    public void setKeeperList(List<CommunityKeeper> keeperList) {
        this.keeperList = keeperList;
    }

    public List<CommunityHonor> getHonorList() {
        return honorList;
    }

    public List<CommunityNews> getNewsList() {
        return newsList;
    }
}
