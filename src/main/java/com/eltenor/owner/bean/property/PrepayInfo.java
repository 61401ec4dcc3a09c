/*
 * Bundles the houses a user can prepay for with a short list of notices. House pairs a numeric
 * burId with hinfo text and offers a lookup by burId. Notice here is a separate nested type
 * holding only a title and a detail address, and it is distinct from the notice package's Notice
 * class.
 */
package com.eltenor.owner.bean.property;

import java.io.Serializable;
import java.util.List;

public class PrepayInfo {

    private List<House> houseList;
    private List<Notice> noticeList;

    public List<House> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<House> houseList) {
        this.houseList = houseList;
    }

    public List<Notice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<Notice> noticeList) {
        this.noticeList = noticeList;
    }

    /** Handed to the recharge screen as the "house" extra, so it is Serializable. */
    public static class House implements Serializable {

        private int burId;
        private String hinfo;

        public int getBurId() {
            return burId;
        }

        public void setBurId(int burId) {
            this.burId = burId;
        }

        public String getHinfo() {
            return hinfo;
        }

        public void setHinfo(String hinfo) {
            this.hinfo = hinfo;
        }

        /**
         * The house with this burId, or null when the list has none.
         */
        public static House getHouseByBurId(List<House> houses, int burId) {
            // A null list counts as no match and does not throw.
            if (houses == null) return null;
            for (House house : houses) {
                // Matching is int equality on burId and the first match is returned, so if two
                // houses share a burId, the later one is never found.
                if (house.getBurId() == burId) return house;
            }
            return null;
        }
    }

    /**
     * Unlike House, this type is not Serializable.
     */
    public static class Notice {

        private String title;
        private String detailUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}
