/*
 * Holds one service-team entry as four strings: a name, a title, a profile photo URL and a link,
 * each stored and returned unchanged. There is no id field, so this class cannot tell apart two
 * entries with the same values.
 */
package com.eltenor.owner.bean.house;

public class HouseServiceTeam {

    private String name;
    private String title;
    private String profPhoto;
    private String link;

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

    public String getProfPhoto() {
        return profPhoto;
    }

    public void setProfPhoto(String profPhoto) {
        this.profPhoto = profPhoto;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
