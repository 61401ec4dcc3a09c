/*
 * Carries a push's title, text and custom payload as strings, and implements Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the three
 * fields in the same order.
 */
package com.eltenor.owner.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessage implements Parcelable {

    private String title;
    private String text;
    private String custom;

    public PushMessage(String title, String text, String custom) {
        this.title = title;
        this.text = text;
        this.custom = custom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    protected PushMessage(Parcel in) {
        this.title = in.readString();
        this.text = in.readString();
        // Reads title, text and custom in the order writeToParcel writes them. Changing one order
        // without the other would shift the values into the wrong fields.
        this.custom = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates, so
     * every slot starts as null.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means there are no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.custom);
    }
}
