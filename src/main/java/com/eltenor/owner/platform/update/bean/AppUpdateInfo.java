package com.eltenor.owner.platform.update.bean;

/**
 * The update the dialog offers: version name, release note, APK address, and whether it is
 * forced.
 */
public class AppUpdateInfo {

    private final String versionName;
    private final String note;
    private final String url;
    private final boolean forceUpdate;

    public AppUpdateInfo(String versionName, String note, String url, boolean forceUpdate) {
        this.versionName = versionName;
        this.note = note;
        this.url = url;
        this.forceUpdate = forceUpdate;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getNote() {
        return note;
    }

    public String getUrl() {
        return url;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
