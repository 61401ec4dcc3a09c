/*
 * Describes one temporary pass: an int id, the holder's name and mobile, and type, time, creation
 * time and content as preformatted strings. It only stores these values.
 */
package com.eltenor.owner.bean.temppass;

public class TempPass {

    private int id;
    private String name;
    private String mobile;
    private String typeStr;
    /**
     * timeStr and createTimeStr are text, so sorting or comparing them as dates needs parsing, and
     * nothing here checks their format.
     */
    private String timeStr;
    private String createTimeStr;
    private String content;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
