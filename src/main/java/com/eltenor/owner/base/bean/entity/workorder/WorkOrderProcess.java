/*
 * Represents one step in a work order's history: a node name, an operation time in seconds,
 * handling content, a note and pictures. Besides the raw accessors, it derives display strings for
 * the step title, the combined text and the relative time. All five fields pass through a Parcel
 * in a fixed order shared by writeToParcel and the protected constructor.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.eltenor.owner.base.bean.util.DayUtils;
import com.meltevel.community.common.util.StringUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * 工单流程
 */
public class WorkOrderProcess implements Serializable, Parcelable {
    public static final Creator<WorkOrderProcess> CREATOR = new Creator<WorkOrderProcess>() {
        @Override
        public WorkOrderProcess createFromParcel(Parcel source) {
            return new WorkOrderProcess(source);
        }

        @Override
        public WorkOrderProcess[] newArray(int size) {
            return new WorkOrderProcess[size];
        }
    };
    /**
     * 节点名
     */
    private String nodeName;
    /**
     * 操作时间
     */
    private Long time;

    /**
     * 处理内容
     */
    private String content;

    /**
     * 备注内容
     */
    private String note;

    /**
     * 图片列表
     */
    private List<String> picList;

    public WorkOrderProcess() {
    }

    public String getContent() {
        return content;
    }

    /**
     * 备注
     */
    public String getContentStr() {
        // Joins content and note with a newline only when both are present. Content "A" with note
        // "B" gives "A\nB", null content with note "B" gives "B", and an empty note leaves just
        // the content.
        StringBuilder sb = new StringBuilder();
        if (content != null) {
            sb.append(content);
        }
        if (!StringUtils2.isEmpty(note)) {

            if (!StringUtils2.isEmpty(content)) {
                sb.append("\n");
            }

            sb.append(note);
        }
        return sb.toString();
    }

    /**
     * 节点名
     */
    public String getNodeName() {
        return nodeName;
    }

    public String getNodeNameStr() {

        // An empty node name gives an empty string; otherwise the name is prefixed with 已 so the
        // step reads as already done.
        if (StringUtils2.isEmpty(nodeName)) {
            return "";
        }

        return "已" + nodeName;
    }

    public String getNote() {
        return note;
    }

    public List<String> getPicList() {
        return picList;
    }

    public Long getTime() {
        return time;
    }

    public String getTimeStr() {
        // A null or zero time yields an empty string. Otherwise the seconds are scaled to
        // milliseconds before DayUtils formats them; for example, 60 becomes 60000.
        if (time == null || time == 0) {
            return "";
        }

        return DayUtils.formatRelativeDay(time * 1000);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPicList(List<String> picList) {
        this.picList = picList;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.nodeName);
        dest.writeValue(this.time);
        dest.writeString(this.content);
        dest.writeString(this.note);
        dest.writeStringList(this.picList);
    }

    protected WorkOrderProcess(Parcel in) {
        this.nodeName = in.readString();
        this.time = (Long) in.readValue(Long.class.getClassLoader());
        this.content = in.readString();
        this.note = in.readString();
        this.picList = in.createStringArrayList();
    }
}
