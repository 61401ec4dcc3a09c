/*
 * Describes one event card: an id, a title, a background image, a ready-made state text, an
 * address and a link. It also holds whether signing up is needed and two long times. stateText
 * arrives as text, so nothing here derives it from the dates.
 */
package com.eltenor.owner.bean.house;

public class HouseEvent {

    private int id;
    private String title;
    private String bgImg;
    private String stateText;
    private boolean needSign;
    /**
     * Stored as a long with no unit or conversion here. The default is 0 when unset, which a
     * caller cannot tell apart from a real value of zero.
     */
    private long signEndDate;
    /**
     * Kept separate from signEndDate, and this class does not check which of the two comes first.
     */
    private long endDate;
    private String address;
    private String link;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public boolean isNeedSign() {
        return needSign;
    }

    public void setNeedSign(boolean needSign) {
        this.needSign = needSign;
    }

    public long getSignEndDate() {
        return signEndDate;
    }

    public void setSignEndDate(long signEndDate) {
        this.signEndDate = signEndDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
