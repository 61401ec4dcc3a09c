/*
 * One priced specification of a service, filled from JSON by fastjson or Gson. It sits inside
 * DtdService's rule list, which is parceled through the CREATOR below. Besides plain accessors, it
 * joins the specification and unit into one display string.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * 到家电服务规格
 */
public class DtdServiceRule implements Parcelable {

    @JSONField(name = "id")
    @SerializedName("id")
    private Long id;
    @JSONField(name = "specification")
    @SerializedName("specification")
    private String specification;
    @JSONField(name = "unit")
    @SerializedName("unit")
    private String unit;
    @JSONField(name = "unitPrice")
    @SerializedName("unitPrice")
    private Double unitPrice;

    public Long getId() {
        return id;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUnit() {
        return unit;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public String getWeight() {
        // Joins the two strings with no separator, so specification "5" and unit "kg" give "5kg".
        // Java renders a null part as the text "null".
        return specification + unit;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public DtdServiceRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes four fields in the order the Parcel constructor reads them. writeValue lets the
        // boxed id and price stay null.
        dest.writeValue(this.id);
        dest.writeString(this.specification);
        dest.writeString(this.unit);
        dest.writeValue(this.unitPrice);
    }

    protected DtdServiceRule(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.specification = in.readString();
        this.unit = in.readString();
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * DtdService's parcel code depends on this field to rebuild each rule in its list.
     */
    public static final Creator<DtdServiceRule> CREATOR = new Creator<DtdServiceRule>() {
        @Override
        public DtdServiceRule createFromParcel(Parcel source) {
            return new DtdServiceRule(source);
        }

        @Override
        public DtdServiceRule[] newArray(int size) {
            return new DtdServiceRule[size];
        }
    };
}
