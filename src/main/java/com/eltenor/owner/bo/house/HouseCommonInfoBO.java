/*
 * Mutable holder that groups four parts of one page's data: an AboutInfo, a HouseLifeInfo, a list
 * of HouseNews and a list of HouseHonor. Each part is read and written through its own getter and
 * setter with no checks, so any field stays null until its setter runs and callers must allow for
 * that. Setters keep the list reference they are given, so later changes to that list show through
 * the getter.
 */
package com.eltenor.owner.bo.house;

import com.eltenor.owner.bean.house.HouseHonor;
import com.eltenor.owner.bean.house.HouseLifeInfo;
import com.eltenor.owner.bean.house.HouseNews;

import java.util.List;

/**
 * The punit description page data: property info, life services, news and honors.
 */
public class HouseCommonInfoBO {

    private AboutInfo aboutInfo;
    private HouseLifeInfo lifeInfo;
    private List<HouseNews> newsList;
    private List<HouseHonor> houseHonorList;

    public AboutInfo getAboutInfo() {
        return aboutInfo;
    }

    public void setAboutInfo(AboutInfo aboutInfo) {
        this.aboutInfo = aboutInfo;
    }

    public HouseLifeInfo getLifeInfo() {
        return lifeInfo;
    }

    public void setLifeInfo(HouseLifeInfo lifeInfo) {
        this.lifeInfo = lifeInfo;
    }

    public List<HouseNews> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<HouseNews> newsList) {
        this.newsList = newsList;
    }

    public List<HouseHonor> getHouseHonorList() {
        return houseHonorList;
    }

    public void setHouseHonorList(List<HouseHonor> houseHonorList) {
        this.houseHonorList = houseHonorList;
    }

    /**
     * Static nested class, so it can be built without an outer instance; its four strings start
     * null and are stored exactly as given.
     */
    public static class AboutInfo {

        private String name;
        private String logo;
        private String bgImg;
        private String link;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
