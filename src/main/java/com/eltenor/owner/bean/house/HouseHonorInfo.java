/*
 * Wraps a list of nested User entries, each made of a name, a title, a tags string and an image.
 */
package com.eltenor.owner.bean.house;

import java.util.List;

public class HouseHonorInfo {

    /**
     * Null until setUserList is called. The getter returns the stored list itself, so a change
     * made through one reference is seen through every other.
     */
    private List<User> userList;

    public List<User> getUserList() {
        return userList;
    }

    public void setUserList(List<User> userList) {
        this.userList = userList;
    }

    public static class User {

        private String name;
        private String title;
        /**
         * Held as one String rather than a list, so any splitting into separate tags happens
         * outside this class.
         */
        private String tags;
        private String image;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
