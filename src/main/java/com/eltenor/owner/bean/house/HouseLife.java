/*
 * Holds one life-service entry: an id, a name, an image URL, a link and a list of tag strings.
 */
package com.eltenor.owner.bean.house;

import java.util.List;

public class HouseLife {

    private int id;
    private String name;
    private String imgUrl;
    private String link;
    /**
     * Tags come here as a List, unlike the single tags string in HouseHonorInfo.User. The list is
     * null until set, and the getter hands back that same list.
     */
    private List<String> tagList;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
