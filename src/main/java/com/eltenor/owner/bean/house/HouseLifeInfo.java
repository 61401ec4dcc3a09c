/*
 * Groups a list of Banner entries and a list of Item entries. The outer class and both nested
 * classes are Serializable, so the whole structure can be passed as one object. Items come in two
 * kinds. Items filled through setters carry a bgImg. Items built with the four-argument
 * constructor carry a localItem flag and an int localIcon instead of an image. isLocalItem tells
 * the two kinds apart.
 */
package com.eltenor.owner.bean.house;

import java.io.Serializable;
import java.util.List;

public class HouseLifeInfo implements Serializable {

    /**
     * Both lists are null until set, and each getter returns the stored list itself.
     */
    private List<Banner> bannerList;
    private List<Item> itemList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    public static class Banner implements Serializable {

        private int id;
        private String bgImg;
        private String link;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

    public static class Item implements Serializable {

        private int id;
        private String name;
        private String bgImg;
        /**
         * Stays false for items built with the empty constructor until setLocalItem is called.
         */
        private boolean localItem;
        /**
         * Left at 0 for items built with the empty constructor; only the four-argument constructor
         * or setLocalIcon sets it.
         */
        private int localIcon;

        /**
         * Leaves every field at its default, with localItem false and localIcon 0, for items
         * filled through setters.
         */
        public Item() {
        }

        /**
         * An entry made by the app itself, such as "more", shown with a local icon.
         */
        public Item(int id, String name, boolean localItem, int localIcon) {
            // bgImg is left null here, since this kind of item is shown with localIcon.
            this.id = id;
            this.name = name;
            this.localItem = localItem;
            this.localIcon = localIcon;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public boolean isLocalItem() {
            return localItem;
        }

        public void setLocalItem(boolean localItem) {
            this.localItem = localItem;
        }

        public int getLocalIcon() {
            return localIcon;
        }

        public void setLocalIcon(int localIcon) {
            this.localIcon = localIcon;
        }
    }
}
