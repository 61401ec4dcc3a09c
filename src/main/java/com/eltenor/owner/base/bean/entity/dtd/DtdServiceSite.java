/*
 * Carries one service site's id, name, address and start and end time strings. Each field is
 * mapped to the same JSON key for both fastjson and Gson, so either parser fills it. As a
 * Parcelable it can be passed between Android components. writeToParcel and the Parcel constructor
 * must handle the five fields in one shared order, id first and then the four strings, or values
 * end up in the wrong fields.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * Door-to-door service site.
 */
public class DtdServiceSite implements Parcelable {

    /**
     * The JSONField and SerializedName names must stay equal, or the two parsers would read
     * different keys.
     */
    @JSONField(name = "id")
    @SerializedName("id")
    private Long id;
    @JSONField(name = "name")
    @SerializedName("name")
    private String name;
    @JSONField(name = "address")
    @SerializedName("address")
    private String address;
    /**
     * Start and end times are kept as the strings received; nothing here parses or checks them.
     */
    @JSONField(name = "startTime")
    @SerializedName("startTime")
    private String startTime;
    @JSONField(name = "endTime")
    @SerializedName("endTime")
    private String endTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public DtdServiceSite() {
    }

    protected DtdServiceSite(Parcel in) {
        // readValue with Long's class loader returns the boxed Long or null that writeValue
        // stored, so a missing id comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.address = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
    }

    /**
     * The Parcelable framework uses this to rebuild single sites and typed arrays from a Parcel.
     */
    public static final Creator<DtdServiceSite> CREATOR = new Creator<DtdServiceSite>() {
        @Override
        public DtdServiceSite createFromParcel(Parcel source) {
            return new DtdServiceSite(source);
        }

        @Override
        public DtdServiceSite[] newArray(int size) {
            return new DtdServiceSite[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type and accepts null, whereas writeLong would unbox and throw on a
        // null id.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
    }
}
