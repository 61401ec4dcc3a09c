/*
 * Holds one record for display: title, content, creation date and a detail url as strings, plus a
 * visitor flag.
 */
package com.eltenor.owner.bean;

public class OpenDoorRecord {

    private String title;
    private String content;
    /**
     * createDate is text, and nothing here parses it or orders records by it.
     */
    private String createDate;
    private String detailUrl;
    /**
     * A primitive boolean, so a record built without this value counts as not a visitor. Its
     * getter uses the isVisitor form that Java gives boolean properties.
     */
    private boolean visitor;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public void setVisitor(boolean visitor) {
        this.visitor = visitor;
    }
}
