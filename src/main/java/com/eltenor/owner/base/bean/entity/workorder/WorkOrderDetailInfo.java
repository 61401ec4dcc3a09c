/*
 * Models the detail block of a work order with three parts. The first is a list of component
 * names. The second is an Info object holding the request content, the address, pictures, a voice
 * clip, fault and urgency data and a visit window. The third is the list of people who go along on
 * the visit. Each of the three types can be rebuilt from a Parcel in two ways: through its
 * CREATOR, which calls the protected Parcel constructor, or by calling readFromParcel on an
 * existing instance. Both read paths repeat the field order of writeToParcel. Info also derives
 * two display strings: an address with a fallback and a formatted visit time range.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltenor.owner.base.bean.util.DateFormatter;
import com.google.gson.annotations.SerializedName;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.DateUtils2;

import java.io.Serializable;
import java.util.List;

public class WorkOrderDetailInfo implements Serializable, Parcelable {
    public static final Creator<WorkOrderDetailInfo> CREATOR = new Creator<WorkOrderDetailInfo>() {
        @Override
        public WorkOrderDetailInfo createFromParcel(Parcel source) {
            return new WorkOrderDetailInfo(source);
        }

        @Override
        public WorkOrderDetailInfo[] newArray(int size) {
            return new WorkOrderDetailInfo[size];
        }
    };
    /**
     * 组件
     */
    @JSONField(name = "components")
    @SerializedName("components")
    private List<String> components;
    /**
     * 详情
     */
    @JSONField(name = "info")
    @SerializedName("info")
    private Info info;
    /**
     * 随行人员
     */
    @JSONField(name = "peopleList")
    @SerializedName("peopleList")
    private List<AccompanyPeople> accompanyPeoples;

    public WorkOrderDetailInfo() {
    }

    public List<AccompanyPeople> getAccompanyPeoples() {
        return accompanyPeoples;
    }

    public List<String> getComponents() {
        return components;
    }

    public Info getInfo() {
        return info;
    }

    /**
     * Refills this instance in place from a Parcel. It mirrors the Parcel constructor and must
     * stay in step with writeToParcel whenever a field is added or reordered.
     */
    public void readFromParcel(Parcel source) {
        this.components = source.createStringArrayList();
        // readParcelable needs a class loader that can load Info, whose CREATOR then rebuilds the
        // object; it returns null if null was written.
        this.info = source.readParcelable(Info.class.getClassLoader());
        this.accompanyPeoples = source.createTypedArrayList(AccompanyPeople.CREATOR);
    }

    public void setAccompanyPeoples(List<AccompanyPeople> accompanyPeoples) {
        this.accompanyPeoples = accompanyPeoples;
    }

    public void setComponents(List<String> components) {
        this.components = components;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is components, then info, then accompanying people, and both read paths
        // read in this order.
        dest.writeStringList(this.components);
        dest.writeParcelable(this.info, flags);
        dest.writeTypedList(this.accompanyPeoples);
    }

    protected WorkOrderDetailInfo(Parcel in) {
        this.components = in.createStringArrayList();
        this.info = in.readParcelable(Info.class.getClassLoader());
        this.accompanyPeoples = in.createTypedArrayList(AccompanyPeople.CREATOR);
    }

    /**
     * One accompanying person, filled from the JSON keys uid and realName; uid is stored in the id
     * field.
     */
    public static class AccompanyPeople implements Serializable, Parcelable {
        public static final Creator<AccompanyPeople> CREATOR = new Creator<AccompanyPeople>() {
            @Override
            public AccompanyPeople createFromParcel(Parcel source) {
                return new AccompanyPeople(source);
            }

            @Override
            public AccompanyPeople[] newArray(int size) {
                return new AccompanyPeople[size];
            }
        };
        /**
         * id
         */
        @JSONField(name = "uid")
        @SerializedName("uid")
        private Long id;
        /**
         * 名字
         */
        @JSONField(name = "realName")
        @SerializedName("realName")
        private String realName;

        public AccompanyPeople() {
        }

        public Long getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        /**
         * In-place counterpart of the Parcel constructor below. id is read with readValue so that
         * a null uid stays null.
         */
        public void readFromParcel(Parcel source) {

            this.id = (Long) source.readValue(Long.class.getClassLoader());
            this.realName = source.readString();
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags the value with its type, which is why readValue with the Long class
            // loader and a cast can restore it, null included.
            dest.writeValue(this.id);
            dest.writeString(this.realName);
        }

        protected AccompanyPeople(Parcel in) {
            this.id = (Long) in.readValue(Long.class.getClassLoader());
            this.realName = in.readString();
        }
    }


    /**
     * Unlike the enclosing class, these fields have no JSONField or SerializedName annotations, so
     * renaming one changes how it is matched during JSON parsing.
     */
    public static class Info implements Serializable, Parcelable {
        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel source) {
                return new Info(source);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };
        /**
         * 内容
         */
        private String content;
        /**
         * 地址
         */
        private String addr;
        /**
         * 图片列表
         */
        private List<String> picList;
        /**
         * 语音链接
         */
        private String voiceUrl;
        /**
         * 语音时间
         */
        private Integer voiceTime;
        /**
         * 故障类型
         */
        private String faultType;
        /**
         * 紧急程度
         */
        private String emergencyLevel;

        /**
         * 预约上门时间开始
         */
        private String visitDateBegin;

        /**
         * 预约上门时间结束
         */
        private String visitDateEnd;

        /**
         * 地址
         */
        private String submitAddress;

        public Info() {
        }

        public String getAddr() {
            return addr;
        }

        /**
         * 地址
         */
        public String getAddressStr() {
            // addr wins when it is non-empty and submitAddress is only a fallback. For example, an
            // empty addr with submitAddress "B" gives "B", and both empty gives an empty string.
            if (!StringUtils2.isEmpty(addr)) {
                return addr;
            }

            if (!StringUtils2.isEmpty(submitAddress)) {
                return submitAddress;
            }

            return "";
        }

        public String getContent() {
            return content;
        }

        public String getEmergencyLevel() {
            return emergencyLevel;
        }

        public String getFaultType() {
            return faultType;
        }

        public List<String> getPicList() {
            return picList;
        }

        public String getSubmitAddress() {
            return submitAddress;
        }

        /**
         * 获取预约时间
         */
        public String getTimeStr() {

            // Both visit bounds are needed; if either is missing, the method falls through to the
            // empty string at the end.
            if (!StringUtils2.isEmpty(visitDateBegin) && !StringUtils2.isEmpty(visitDateEnd)) {

                try {
                    // The bounds are stored as numeric strings in seconds. A non-numeric value
                    // throws NumberFormatException, which the catch below swallows, so the result
                    // is an empty string.
                    Long begin = Long.parseLong(visitDateBegin);
                    Long end = Long.parseLong(visitDateEnd);

                    // Zero or negative bounds count as unset: begin "0" yields an empty string.
                    if (begin > 0 && end > 0) {
                        // Compares the calendar day of both bounds after scaling seconds to
                        // milliseconds; the yyyyMMdd strings match only when both fall on the same
                        // day.
                        boolean equal = StringUtils2.equals(DateUtils2.formatMillis(begin * 1000, "yyyyMMdd"), DateUtils2.formatMillis(end * 1000, "yyyyMMdd"));

                        StringBuffer sb = new StringBuffer();
                        // formatSmart receives the raw seconds value, unlike the formatMillis
                        // calls, which take milliseconds.
                        sb.append(DateFormatter.formatSmart(begin));
                        sb.append(" - ");
                        // On the same day, only the end's hour and minute are appended, giving the
                        // begin text, a dash and something like 18:30. Across days, the end is
                        // formatted in full like the begin.
                        if (equal) {
                            sb.append(DateUtils2.formatMillis(end * 1000, "HH:mm"));
                        } else {
                            sb.append(DateFormatter.formatSmart(end));
                        }
                        return sb.toString();
                    }
                } catch (Exception e) {

                }

            }

            return "";
        }

        public String getVisitDateBegin() {
            return visitDateBegin;
        }

        public String getVisitDateEnd() {
            return visitDateEnd;
        }

        public Integer getVoiceTime() {
            return voiceTime;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        /**
         * In-place read that mirrors the Parcel constructor; the ten fields must be read in the
         * order writeToParcel writes them.
         */
        public void readFromParcel(Parcel source) {
            this.content = source.readString();
            this.addr = source.readString();
            this.picList = source.createStringArrayList();
            this.voiceUrl = source.readString();
            // voiceTime is an Integer written with writeValue, so a null value survives the round
            // trip.
            this.voiceTime = (Integer) source.readValue(Integer.class.getClassLoader());
            this.faultType = source.readString();
            this.emergencyLevel = source.readString();
            this.visitDateBegin = source.readString();
            this.visitDateEnd = source.readString();
            this.submitAddress = source.readString();
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setEmergencyLevel(String emergencyLevel) {
            this.emergencyLevel = emergencyLevel;
        }

        public void setFaultType(String faultType) {
            this.faultType = faultType;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public void setSubmitAddress(String submitAddress) {
            this.submitAddress = submitAddress;
        }

        public void setVisitDateBegin(String visitDateBegin) {
            this.visitDateBegin = visitDateBegin;
        }

        public void setVisitDateEnd(String visitDateEnd) {
            this.visitDateEnd = visitDateEnd;
        }

        public void setVoiceTime(Integer voiceTime) {
            this.voiceTime = voiceTime;
        }

        public void setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            // Builds a JSON-like string by concatenation. Null string fields appear as the word
            // null inside quotes, and picList is rendered by the list's own toString.
            return "{\"content\":\"" + content + "\",\"addr\":\"" + addr + "\",\"picList\":" + picList +
                    ",\"voiceUrl\":\"" + voiceUrl + "\",\"voiceTime\":" + voiceTime +
                    ",\"faultType\":\"" + faultType + "\",\"emergencyLevel\":\"" + emergencyLevel +
                    "\",\"visitDateBegin\":\"" + visitDateBegin + "\",\"visitDateEnd\":\"" + visitDateEnd +
                    "\",\"submitAddress\":\"" + submitAddress + "\"}";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeString(this.addr);
            dest.writeStringList(this.picList);
            dest.writeString(this.voiceUrl);
            dest.writeValue(this.voiceTime);
            dest.writeString(this.faultType);
            dest.writeString(this.emergencyLevel);
            dest.writeString(this.visitDateBegin);
            dest.writeString(this.visitDateEnd);
            dest.writeString(this.submitAddress);
        }

        protected Info(Parcel in) {
            this.content = in.readString();
            this.addr = in.readString();
            this.picList = in.createStringArrayList();
            this.voiceUrl = in.readString();
            this.voiceTime = (Integer) in.readValue(Integer.class.getClassLoader());
            this.faultType = in.readString();
            this.emergencyLevel = in.readString();
            this.visitDateBegin = in.readString();
            this.visitDateEnd = in.readString();
            this.submitAddress = in.readString();
        }
    }

}
