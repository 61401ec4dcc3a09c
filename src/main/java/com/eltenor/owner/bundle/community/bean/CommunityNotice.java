/*
 * Holds one notice item read from JSON by either Gson or fastjson. Both annotation sets map the
 * wire names createDate and url onto the time and detailUrl fields, so either parser fills the
 * same fields. getTimeStr turns the stored time into a display string.
 */
package com.eltenor.owner.bundle.community.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.meltevel.community.common.util.DateUtils2;

import java.io.Serializable;

public class CommunityNotice implements Serializable {
    // seconds
    @SerializedName("createDate")
    @JSONField(name = "createDate")
    private long time;
    private String title;
    private String imgUrl;
    @SerializedName("url")
    @JSONField(name = "url")
    private String detailUrl;
    private int id;
    private int grade;
    /**
     * Kept as a String, exactly as received, and not parsed into a number.
     */
    private String readCount;

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReadCount() {
        return readCount;
    }

    public long getTime() {
        return time;
    }

    public String getTimeStr() {
        // Multiplying by 1000L converts seconds to milliseconds in long arithmetic, so a value of
        // 90 becomes 90000 ms before formatting to minute precision.
        return DateUtils2.format(time * 1000L, "yyyy-MM-dd HH:mm");
    }

    public String getTitle() {
        return title;
    }

    // grade 5 marks an important notice
    public boolean important() {
        return grade == 5;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
