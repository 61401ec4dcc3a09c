/*
 * Holds one order as received from the server and passes it between Android components as a
 * Parcelable. fastjson and Gson both fill the fields from the same JSON keys, so either parser
 * yields the same object. writeToParcel and the Parcel constructor move all twenty fields in one
 * fixed order, and the two lists must stay in step. Besides plain getters and setters, the class
 * derives a formatted service period from the begin and end dates, and an order-state value from
 * the raw state code.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltenor.owner.base.bean.util.DayUtils;
import com.eltenor.owner.base.bean.em.dtd.DtdOrderState;
import com.google.gson.annotations.SerializedName;

/**
 * 订单
 */
public class DtdRecord implements Parcelable {

    /**
     * Every field is a boxed type, so a key missing from the JSON leaves the field null rather
     * than zero, and the Parcel code below keeps that null.
     */
    @JSONField(name = "id")
    @SerializedName("id")
    private Long id;
    @JSONField(name = "orderNo")
    @SerializedName("orderNo")
    private String orderNo;
    @JSONField(name = "submitName")
    @SerializedName("submitName")
    private String submitName;
    @JSONField(name = "submitMobile")
    @SerializedName("submitMobile")
    private String submitMobile;
    @JSONField(name = "buName")
    @SerializedName("buName")
    private String buName;
    @JSONField(name = "bueName")
    @SerializedName("bueName")
    private String bueName;
    @JSONField(name = "burName")
    @SerializedName("burName")
    private String burName;
    /**
     * The JSON key is "addr", not the field name, for both parsers. Renaming the field leaves the
     * wire format unchanged, but editing either annotation value breaks parsing for that parser
     * only.
     */
    @JSONField(name = "addr")
    @SerializedName("addr")
    private String address;
    @JSONField(name = "beginDate")
    @SerializedName("beginDate")
    private Long beginDate;
    @JSONField(name = "endDate")
    @SerializedName("endDate")
    private Long endDate;
    /**
     * Raw state code read from the JSON key "orderState". getStateValue turns it into a
     * DtdOrderState.
     */
    @JSONField(name = "orderState")
    @SerializedName("orderState")
    private Integer state;
    @JSONField(name = "payMoney")
    @SerializedName("payMoney")
    private Double payMoney;
    @JSONField(name = "realMoney")
    @SerializedName("realMoney")
    private Double realMoney;
    @JSONField(name = "goodsMoney")
    @SerializedName("goodsMoney")
    private Double goodsMoney;
    @JSONField(name = "payType")
    @SerializedName("payType")
    private Integer payType;
    @JSONField(name = "payTime")
    @SerializedName("payTime")
    private Long payTime;
    @JSONField(name = "jobId")
    @SerializedName("jobId")
    private Long jobId;
    @JSONField(name = "jobNo")
    @SerializedName("jobNo")
    private String jobNo;
    @JSONField(name = "remark")
    @SerializedName("remark")
    private String remark;
    @JSONField(name = "createDate")
    @SerializedName("createDate")
    private Long createDate;

    public String getAddress() {
        return address;
    }

    public Long getBeginDate() {
        return beginDate;
    }

    public String getBuName() {
        return buName;
    }

    public String getBueName() {
        return bueName;
    }

    public String getBurName() {
        return burName;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Double getGoodsMoney() {
        return goodsMoney;
    }

    public Long getId() {
        return id;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public Long getPayTime() {
        return payTime;
    }

    public Integer getPayType() {
        return payType;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns an empty string when either end of the period is null or 0, so callers can show the
     * result directly. Otherwise each value is unboxed and multiplied by 1000 into milliseconds
     * before formatting. For example, beginDate 1500 becomes 1500000 ms. The product is a long, so
     * there is no int overflow.
     */
    public String getServiceTimeStr() {
        // beginDate and endDate are in seconds
        if (beginDate == null || beginDate == 0 || endDate == null || endDate == 0) {
            return "";
        }
        return DayUtils.formatRange(beginDate * 1000, endDate * 1000);
    }

    public Integer getState() {
        return state;
    }

    /**
     * Passes the raw code, which may be null, straight to DtdOrderState.obtain. What comes back
     * for a null or unknown code is decided by that method.
     */
    public DtdOrderState getStateValue() {
        return DtdOrderState.obtain(state);
    }

    public String getSubmitMobile() {
        return submitMobile;
    }

    public String getSubmitName() {
        return submitName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBeginDate(Long beginDate) {
        this.beginDate = beginDate;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public void setBueName(String bueName) {
        this.bueName = bueName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setGoodsMoney(Double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setSubmitMobile(String submitMobile) {
        this.submitMobile = submitMobile;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    /**
     * Lets the JSON parsers and callers create an empty instance and then fill it through fields
     * or setters.
     */
    public DtdRecord() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Boxed numbers use writeValue, which records a type tag, so a null survives the round trip.
     * Strings use writeString, which also carries null. This order must match the read order in
     * the Parcel constructor. Adding, removing or reordering a field on one side only shifts every
     * later value and casts it to the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.submitName);
        dest.writeString(this.submitMobile);
        dest.writeString(this.buName);
        dest.writeString(this.bueName);
        dest.writeString(this.burName);
        dest.writeString(this.address);
        dest.writeValue(this.beginDate);
        dest.writeValue(this.endDate);
        dest.writeValue(this.state);
        dest.writeValue(this.payMoney);
        dest.writeValue(this.realMoney);
        dest.writeValue(this.goodsMoney);
        dest.writeValue(this.payType);
        dest.writeValue(this.payTime);
        dest.writeValue(this.jobId);
        dest.writeString(this.jobNo);
        dest.writeString(this.remark);
        dest.writeValue(this.createDate);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Each readValue result
     * is cast to the boxed type that was written, so an order mismatch can surface as a
     * ClassCastException or as silently shifted values.
     */
    protected DtdRecord(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orderNo = in.readString();
        this.submitName = in.readString();
        this.submitMobile = in.readString();
        this.buName = in.readString();
        this.bueName = in.readString();
        this.burName = in.readString();
        this.address = in.readString();
        this.beginDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
        this.state = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.realMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.payType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payTime = (Long) in.readValue(Long.class.getClassLoader());
        this.jobId = (Long) in.readValue(Long.class.getClassLoader());
        this.jobNo = in.readString();
        this.remark = in.readString();
        this.createDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by name to rebuild DtdRecord objects, and arrays
     * of them, from a Parcel. createFromParcel delegates to the protected constructor.
     */
    public static final Creator<DtdRecord> CREATOR = new Creator<DtdRecord>() {
        @Override
        public DtdRecord createFromParcel(Parcel source) {
            return new DtdRecord(source);
        }

        @Override
        public DtdRecord[] newArray(int size) {
            return new DtdRecord[size];
        }
    };
}
