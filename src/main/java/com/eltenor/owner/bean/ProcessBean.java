/*
 * Holds one step of a process: a nodeName, content, note, time and a picList of strings.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class ProcessBean {

    private String nodeName;
    private String content;
    private String note;
    /**
     * time is plain text, and nothing in this class orders steps by it.
     */
    private String time;
    /**
     * The getter and setter pass the same list object through without copying. A change made
     * through either one is therefore seen by both the caller and this object.
     */
    private List<String> picList;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getPicList() {
        return picList;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }
}
