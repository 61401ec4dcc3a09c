/*
 * Data holder for one entry of the message list, with a getter and setter for each field.
 * getMessageType maps the numeric type onto MessageType.
 */
package com.eltenor.owner.push.bean;

import com.eltenor.owner.push.em.MessageType;

public class Message {

    private int id;
    private String title;
    private String content;
    private String detailUrl;
    private int detailId;
    private Long punitId;
    /**
     * Holds the server's numeric code as it arrived; a code with no matching MessageType constant
     * is still kept here.
     */
    private int type;
    /**
     * An int flag that is 0 until it is set.
     */
    private int isRead;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public int getDetailId() {
        return detailId;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public Long getPunitId() {
        return punitId;
    }

    public void setPunitId(Long punitId) {
        this.punitId = punitId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * The type as a MessageType, or null when the type is not one the app handles.
     */
    public MessageType getMessageType() {
        // Scans the MessageType values on every call; for example, type 3 gives VisitorCheck and
        // type 0 gives null.
        return MessageType.getOfType(type);
    }
}
