/*
 * Describes one vote item: an int id, a topic, a cover image address and a jump address.
 */
package com.eltenor.owner.bean.vote;

public class Vote {

    /**
     * This is a primitive int, so an unset id reads as 0.
     */
    private int id;
    private String topic;
    private String coverImg;
    private String jumpUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
