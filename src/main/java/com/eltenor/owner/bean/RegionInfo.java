/*
 * Holds a cityId and a name, both strings.
 */
package com.eltenor.owner.bean;

public class RegionInfo {

    private String cityId;
    private String name;

    /**
     * Leaves both fields null for setter-based filling. The two-argument constructor takes cityId
     * first, then name.
     */
    public RegionInfo() {
    }

    public RegionInfo(String cityId, String name) {
        this.cityId = cityId;
        this.name = name;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
