/*
 * Describes one service offered for ordering, filled from JSON by fastjson or Gson and passed
 * between Android components as a Parcelable. Its descriptive text arrives as a single string that
 * getContentList breaks into lines. Its priced specifications arrive as a nested list of
 * DtdServiceRule objects. writeToParcel and the Parcel constructor must list the eleven fields in
 * the same order, and the rule list goes through DtdServiceRule's own parcel methods.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.meltevel.community.common.util.StringUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 到家电服务项目
 */
public class DtdService implements Parcelable {

    @JSONField(name = "id")
    @SerializedName("id")
    private Long id;
    /**
     * Read from the JSON key "serviceName". Neither parser uses the field name here.
     */
    @JSONField(name = "serviceName")
    @SerializedName("serviceName")
    private String name;
    @JSONField(name = "imgUrl")
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * Mapped to the JSON key "serviceType".
     */
    @JSONField(name = "serviceType")
    @SerializedName("serviceType")
    private Integer type;
    /**
     * Read from the JSON key "allDayOpen" as an Integer. No method in this class interprets its
     * values.
     */
    @JSONField(name = "allDayOpen")
    @SerializedName("allDayOpen")
    private Integer open24Hours;
    @JSONField(name = "startTime")
    @SerializedName("startTime")
    private String startTime;
    @JSONField(name = "endTime")
    @SerializedName("endTime")
    private String endTime;
    @JSONField(name = "chargeRule")
    @SerializedName("chargeRule")
    private Integer chargeRule;
    @JSONField(name = "unitPrice")
    @SerializedName("unitPrice")
    private Double unitPrice;
    @JSONField(name = "content")
    @SerializedName("content")
    private String content;
    /**
     * Null when the JSON has no ruleList key. The Parcel code keeps null distinct from an empty
     * list.
     */
    @JSONField(name = "ruleList")
    @SerializedName("ruleList")
    private List<DtdServiceRule> ruleList;

    public Integer getChargeRule() {
        return chargeRule;
    }

    public String getContent() {
        return content;
    }

    // content holds one entry per line
    public List<String> getContentList() {
        // When StringUtils2.isEmpty reports the content empty, the result is a new, modifiable
        // ArrayList. Otherwise the text is split on \n, and String.split drops trailing empty
        // pieces, so "a\nb\n" gives [a, b] while "a\n\nb" gives [a, , b]. That list comes from
        // Arrays.asList, so it is fixed-size, and add or remove throws
        // UnsupportedOperationException.
        if (StringUtils2.isEmpty(content)) {
            return new ArrayList<>();
        }
        return Arrays.asList(content.split("\n"));
    }

    public String getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getOpen24Hours() {
        return open24Hours;
    }

    public List<DtdServiceRule> getRuleList() {
        return ruleList;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getType() {
        return type;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setChargeRule(Integer chargeRule) {
        this.chargeRule = chargeRule;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen24Hours(Integer open24Hours) {
        this.open24Hours = open24Hours;
    }

    public void setRuleList(List<DtdServiceRule> ruleList) {
        this.ruleList = ruleList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public DtdService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Follows the same ordering rule as the constructor below, and writeValue keeps null boxed
        // numbers. writeTypedList writes the list size and then each rule through
        // DtdServiceRule.writeToParcel, or a marker for a null list.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.imgUrl);
        dest.writeValue(this.type);
        dest.writeValue(this.open24Hours);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeValue(this.chargeRule);
        dest.writeValue(this.unitPrice);
        dest.writeString(this.content);
        dest.writeTypedList(this.ruleList);
    }

    protected DtdService(Parcel in) {
        // Reads the fields in write order. createTypedArrayList uses DtdServiceRule.CREATOR to
        // rebuild each rule, and it returns null when a null list was written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.imgUrl = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.open24Hours = (Integer) in.readValue(Integer.class.getClassLoader());
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.chargeRule = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.content = in.readString();
        this.ruleList = in.createTypedArrayList(DtdServiceRule.CREATOR);
    }

    /**
     * Parcel locates this field by name to recreate DtdService instances and arrays of them.
     */
    public static final Creator<DtdService> CREATOR = new Creator<DtdService>() {
        @Override
        public DtdService createFromParcel(Parcel source) {
            return new DtdService(source);
        }

        @Override
        public DtdService[] newArray(int size) {
            return new DtdService[size];
        }
    };
}
