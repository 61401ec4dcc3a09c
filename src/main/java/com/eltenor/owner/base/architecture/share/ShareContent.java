/*
 * Holds what one share platform should send: a type code plus title, description, URL, image path
 * and thumbnail. The constructor is private, so instances come only from the static factories.
 * ShareHelper reads type 1 as text, 2 as an image loaded from imagePath, and 3 as a webpage.
 */
package com.eltenor.owner.base.architecture.share;

import android.graphics.Bitmap;

public class ShareContent {
    private String description; // 描述
    private String title; // 标题
    private int type; // 类型
    private String url; // 网页的url
    private String imagePath; // 图片
    private Bitmap thumbnail;//缩略图


    /**
     * Private so that callers must go through a factory that sets a matching type.
     */
    private ShareContent() {

    }

    public static ShareContent ofTitleAndDescription(String title, String description) {
        ShareContent shareContent = new ShareContent();
        shareContent.setType(1);
        shareContent.setTitle(title);
        shareContent.setDescription(description);
        return shareContent;
    }

    /**
     * Leaves description null, and ShareHelper passes it unchanged to SmsUtils for ShortMessage.
     */
    public static ShareContent ofTitle(String title) {
        ShareContent shareContent = new ShareContent();
        shareContent.setType(1);
        shareContent.setTitle(title);
        return shareContent;
    }

    /**
     * WeChatShareHelper.shareWebpage scales and then recycles this thumbnail, so the caller must
     * not reuse the bitmap after sharing.
     */
    public static ShareContent ofWebpage(String url, String title, Bitmap thumbnail) {
        ShareContent shareContent = new ShareContent();
        shareContent.setType(3);
        shareContent.setUrl(url);
        shareContent.setTitle(title);
        shareContent.setThumbnail(thumbnail);
        return shareContent;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
