/*
 * Holds an evaluation of a work order, made of an Integer level and a note, and carries it through
 * a Parcel. The CREATOR builds a new instance through the protected constructor, while
 * readFromParcel refills an existing one. Both read the level first and the note second, matching
 * writeToParcel.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkOrderEvaluateForm implements Parcelable {

    public static final Creator<WorkOrderEvaluateForm> CREATOR = new Creator<WorkOrderEvaluateForm>() {
        @Override
        public WorkOrderEvaluateForm createFromParcel(Parcel source) {
            return new WorkOrderEvaluateForm(source);
        }

        @Override
        public WorkOrderEvaluateForm[] newArray(int size) {
            return new WorkOrderEvaluateForm[size];
        }
    };
    private Integer level;
    private String evaluateNote;

    public WorkOrderEvaluateForm() {
    }

    public String getEvaluateNote() {
        return evaluateNote;
    }

    public Integer getLevel() {
        return level;
    }

    public void readFromParcel(Parcel source) {
        this.level = (Integer) source.readValue(Integer.class.getClassLoader());
        this.evaluateNote = source.readString();
    }

    public void setEvaluateNote(String evaluateNote) {
        this.evaluateNote = evaluateNote;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // level is written with writeValue so that a null level is kept and read back as null
        // through the Integer cast.
        dest.writeValue(this.level);
        dest.writeString(this.evaluateNote);
    }

    protected WorkOrderEvaluateForm(Parcel in) {
        this.level = (Integer) in.readValue(Integer.class.getClassLoader());
        this.evaluateNote = in.readString();
    }

}
