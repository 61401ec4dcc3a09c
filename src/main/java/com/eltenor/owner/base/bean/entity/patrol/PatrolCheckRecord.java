/*
 * Holds one patrol check record (an id, a name and a creation time in seconds) and carries it
 * through an Android Parcel. The CREATOR rebuilds it through the protected Parcel constructor,
 * which must read the three fields in the same order that writeToParcel writes them.
 * getCreateDateStr turns the stored seconds into a display string.
 */
package com.eltenor.owner.base.bean.entity.patrol;

import android.os.Parcel;
import android.os.Parcelable;

import com.meltevel.community.common.util.DateUtils2;

public class PatrolCheckRecord implements Parcelable {

    public static final Creator<PatrolCheckRecord> CREATOR = new Creator<PatrolCheckRecord>() {
        @Override
        public PatrolCheckRecord createFromParcel(Parcel source) {
            return new PatrolCheckRecord(source);
        }

        @Override
        public PatrolCheckRecord[] newArray(int size) {
            return new PatrolCheckRecord[size];
        }
    };
    private Long id;
    private String pmuName;
    private Long createDate;

    public PatrolCheckRecord() {
    }


    public Long getCreateDate() {
        return createDate;
    }

    public String getCreateDateStr() {

        // A creation time of 0 yields an empty string rather than a formatted epoch time.
        if (createDate == 0) {
            return "";
        }

        // createDate is in seconds, so it is scaled to milliseconds first: 90 becomes 90000 before
        // it is formatted with the year, month, day, hour and minute pattern.
        return DateUtils2.formatMillis(createDate * 1000, "yyyy年MM月dd日 HH:mm");
    }

    public Long getId() {
        return id;
    }

    public String getPmuName() {
        return pmuName;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPmuName(String pmuName) {
        this.pmuName = pmuName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields so that a null id or createDate is read back as
        // null.
        dest.writeValue(this.id);
        dest.writeString(this.pmuName);
        dest.writeValue(this.createDate);
    }

    protected PatrolCheckRecord(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.pmuName = in.readString();
        this.createDate = (Long) in.readValue(Long.class.getClassLoader());
    }
}
