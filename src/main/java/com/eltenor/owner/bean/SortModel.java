/*
 * Holds a name and cityId together with a sortLetters string.
 */
package com.eltenor.owner.bean;

public class SortModel {

    private String name;
    private String cityId;
    /**
     * Stored exactly as given. Nothing here derives it from name or keeps the two in step, so
     * changing name leaves sortLetters as it was.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
