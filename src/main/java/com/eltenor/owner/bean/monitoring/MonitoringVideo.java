/*
 * Describes one monitoring camera channel for display: its name, a preview picture address,
 * whether it is online, and a player page with its play-time limit.
 */
package com.eltenor.owner.bean.monitoring;

public class MonitoringVideo {

    private String channelName;
    private String picUrl;
    /**
     * This is a primitive boolean, so an entry whose online value was never set reads as false,
     * which means offline.
     */
    private boolean online;
    /** The camera's player page and how long it may play, in seconds (0: no limit). */
    private String url;
    private int maxPlayTime;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMaxPlayTime() {
        return maxPlayTime;
    }

    public void setMaxPlayTime(int maxPlayTime) {
        this.maxPlayTime = maxPlayTime;
    }
}
