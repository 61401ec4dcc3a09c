/*
 * Holds one feedback entry and its reply, and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so both sides must change together.
 * The reply flag travels as a byte because Parcel is written here with writeByte rather than a
 * boolean.
 */
package com.eltenor.owner.bean.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedbackRecord implements Parcelable {

    private int busiType;
    private String content;
    private String createDateStr;
    private String voiceUrl;
    private List<String> attachs;
    private boolean reply;
    private String replyDateStr;
    private String replyMsg;

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDateStr() {
        return createDateStr;
    }

    public void setCreateDateStr(String createDateStr) {
        this.createDateStr = createDateStr;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public List<String> getAttachs() {
        return attachs;
    }

    public void setAttachs(List<String> attachs) {
        this.attachs = attachs;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public String getReplyDateStr() {
        return replyDateStr;
    }

    public void setReplyDateStr(String replyDateStr) {
        this.replyDateStr = replyDateStr;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public FeedbackRecord() {
    }

    protected FeedbackRecord(Parcel in) {
        this.busiType = in.readInt();
        this.content = in.readString();
        this.createDateStr = in.readString();
        this.voiceUrl = in.readString();
        // Pairs with writeStringList in writeToParcel. A list written as null comes back as null
        // here, not as an empty list.
        this.attachs = in.createStringArrayList();
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
        this.reply = in.readByte() != 0;
        this.replyDateStr = in.readString();
        this.replyMsg = in.readString();
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<FeedbackRecord> CREATOR = new Creator<FeedbackRecord>() {
        @Override
        public FeedbackRecord createFromParcel(Parcel source) {
            return new FeedbackRecord(source);
        }

        @Override
        public FeedbackRecord[] newArray(int size) {
            // Returns an array of the given size, all null, for the framework to fill.
            return new FeedbackRecord[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes go in this order: busiType, content, createDateStr, voiceUrl, attachs, reply,
        // replyDateStr and replyMsg. The Parcel constructor reads in the same order, so swapping
        // two writes makes the reads land in the wrong fields.
        dest.writeInt(this.busiType);
        dest.writeString(this.content);
        dest.writeString(this.createDateStr);
        dest.writeString(this.voiceUrl);
        dest.writeStringList(this.attachs);
        dest.writeByte(this.reply ? (byte) 1 : (byte) 0);
        dest.writeString(this.replyDateStr);
        dest.writeString(this.replyMsg);
    }
}
