/*
 * Serializable holder for a home page's data: four lists (banners, notices, advertisements and
 * HouseBc items) and one ErrandConfig. Each field is read and written through plain accessors with
 * no checks, stays null until set, and setters keep the caller's list reference.
 */
package com.eltenor.owner.bo.house;

import com.eltenor.owner.bean.house.HouseAdvertising;
import com.eltenor.owner.bean.house.HouseBanner;
import com.eltenor.owner.bean.house.HouseBc;
import com.eltenor.owner.bean.notice.Notice;

import java.io.Serializable;
import java.util.List;

/**
 * The home page data of the current punit.
 */
public class HouseIndexInfoBO implements Serializable {

    private List<HouseBanner> bannerList;
    private List<Notice> noticeList;
    private List<HouseAdvertising> advertisingList;
    private List<HouseBc> bcList;
    /**
     * ErrandConfig is Serializable too, because a serialized HouseIndexInfoBO carries it along;
     * under Java serialization the list element types must also be serializable, or writing the
     * object fails.
     */
    private ErrandConfig errandConfig;

    public List<HouseBanner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<HouseBanner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    public List<HouseAdvertising> getAdvertisingList() {
        return advertisingList;
    }

    public void setAdvertisingList(List<HouseAdvertising> advertisingList) {
        this.advertisingList = advertisingList;
    }

    public List<HouseBc> getBcList() {
        return bcList;
    }

    public void setBcList(List<HouseBc> bcList) {
        this.bcList = bcList;
    }

    public ErrandConfig getErrandConfig() {
        return errandConfig;
    }

    public void setErrandConfig(ErrandConfig errandConfig) {
        this.errandConfig = errandConfig;
    }

    public static class ErrandConfig implements Serializable {

        /**
         * Defaults to false, so a config built without setErrandEnabled reads as disabled, while
         * errandImg defaults to null.
         */
        private boolean errandEnabled;
        private String errandImg;

        public boolean isErrandEnabled() {
            return errandEnabled;
        }

        public void setErrandEnabled(boolean errandEnabled) {
            this.errandEnabled = errandEnabled;
        }

        public String getErrandImg() {
            return errandImg;
        }

        public void setErrandImg(String errandImg) {
            this.errandImg = errandImg;
        }
    }
}
