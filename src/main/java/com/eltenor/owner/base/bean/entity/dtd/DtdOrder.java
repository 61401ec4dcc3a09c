/*
 * Models one order record parsed from JSON by fastjson or Gson. It covers contact, location, time,
 * state, money, charge and job fields, plus lists of fees, images and addresses held in nested
 * Parcelable classes. A few getters derive display text: getCreateDateStr formats the seconds
 * timestamp, getPayTimeStr reparses the pay time string, and getServiceTimeStr cuts the begin date
 * down to a day, while isPayed reads orderState. writeToParcel and the protected constructor move
 * every field in one fixed order, so a new field must be added at the same position in both.
 */
package com.eltenor.owner.base.bean.entity.dtd;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.eltenor.owner.base.bean.util.DayUtils;
import com.google.gson.annotations.SerializedName;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class DtdOrder implements Parcelable {

    /**
     * Boxed types are used throughout so a key missing from the JSON leaves the field null rather
     * than zero.
     */
    @JSONField(name = "id") @SerializedName("id") private Long id;
    @JSONField(name = "orderNo") @SerializedName("orderNo") private String orderNo;
    @JSONField(name = "serviceName") @SerializedName("serviceName") private String serviceName;
    @JSONField(name = "serviceType") @SerializedName("serviceType") private Integer serviceType;
    @JSONField(name = "serviceTypeStr") @SerializedName("serviceTypeStr") private String serviceTypeStr;
    @JSONField(name = "submitName") @SerializedName("submitName") private String submitName;
    @JSONField(name = "submitMobile") @SerializedName("submitMobile") private String submitMobile;
    @JSONField(name = "buName") @SerializedName("buName") private String buName;
    @JSONField(name = "bueName") @SerializedName("bueName") private String bueName;
    @JSONField(name = "burName") @SerializedName("burName") private String burName;
    /**
     * The JSON key "addr" fills the field named address.
     */
    @JSONField(name = "addr") @SerializedName("addr") private String address;

    /**
     * Both dates stay as raw strings. getServiceTimeStr expects beginDate in the yyyy-MM-dd HH:mm
     * pattern and only checks that endDate is non-empty.
     */
    @JSONField(name = "beginDate") @SerializedName("beginDate") private String beginDate;
    @JSONField(name = "endDate") @SerializedName("endDate") private String endDate;

    /**
     * isPayed reads orderState. orderStateStr is separate text taken from the JSON and is not
     * derived from the number here.
     */
    @JSONField(name = "orderState") @SerializedName("orderState") private Integer orderState;
    @JSONField(name = "orderStateStr") @SerializedName("orderStateStr") private String orderStateStr;
    @JSONField(name = "payMoney") @SerializedName("payMoney") private Double payMoney;
    @JSONField(name = "realMoney") @SerializedName("realMoney") private Double realMoney;
    @JSONField(name = "goodsMoney") @SerializedName("goodsMoney") private Double goodsMoney;
    @JSONField(name = "payType") @SerializedName("payType") private Integer payType;
    @JSONField(name = "payTypeStr") @SerializedName("payTypeStr") private String payTypeStr;
    /**
     * payTime is text that getPayTimeStr parses with the pattern yyyy-MM-dd HH:mm:ss; any other
     * shape makes that getter return an empty string.
     */
    @JSONField(name = "payTime") @SerializedName("payTime") private String payTime;
    @JSONField(name = "jobId") @SerializedName("jobId") private Long jobId;
    @JSONField(name = "jobNo") @SerializedName("jobNo") private String jobNo;

    @JSONField(name = "remark") @SerializedName("remark") private String remark;

    /**
     * createDate counts seconds, not milliseconds: getCreateDateStr multiplies it by 1000 before
     * formatting.
     */
    @JSONField(name = "createDate") @SerializedName("createDate") private Long createDate;
    @JSONField(name = "payUrl") @SerializedName("payUrl") private String payUrl;

    @JSONField(name = "chargeRule") @SerializedName("chargeRule") private Integer chargeRule;
    @JSONField(name = "num") @SerializedName("num") private Integer num;
    @JSONField(name = "unitPrice") @SerializedName("unitPrice") private Double unitPrice;//单价
    @JSONField(name = "specification") @SerializedName("specification") private String specification;//规格
    @JSONField(name = "unit") @SerializedName("unit") private String unit;//计量单位

    /**
     * The JSON key "feesList" fills feeList. Each element is parsed into the nested Fee class.
     */
    @JSONField(name = "feesList") @SerializedName("feesList") private List<Fee> feeList;
    @JSONField(name = "imgList") @SerializedName("imgList") private List<Image> imageList;


    /**
     * Each entry of addressList holds a site name and a recipient code, unlike the single address
     * string above.
     */
    @JSONField(name = "addressList") @SerializedName("addressList") private List<Address> addressList;

    public DtdOrder() {
    }

    public String getAddress() {
        return address;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public String getBeginDate() {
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

    public Integer getChargeRule() {
        return chargeRule;
    }

    public Long getCreateDate() {
        return createDate;
    }

    /**
     * Returns an empty string when createDate is null or 0. Otherwise it passes the value times
     * 1000 to DayUtils.formatShortTime; for example, 1600000000 seconds becomes 1600000000000
     * milliseconds. Any exception thrown while formatting is swallowed and also yields an empty
     * string.
     */
    public String getCreateDateStr() {
        if (createDate == null || createDate == 0) return "";
        try {
            return DayUtils.formatShortTime(this.createDate * 1000L);
        } catch (Exception e) {
            return "";
        }
    }

    public String getEndDate() {
        return endDate;
    }

    public List<Fee> getFeeList() {
        return feeList;
    }

    public Double getGoodsMoney() {
        return goodsMoney;
    }

    public Long getId() {
        return id;
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getJobNo() {
        return jobNo;
    }

    public Integer getNum() {
        return num;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public String getOrderStateStr() {
        return orderStateStr;
    }

    public Double getPayMoney() {
        return payMoney;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Returns an empty string for a null or empty payTime. Otherwise it turns the full-second
     * string into milliseconds and reformats it with DayUtils.formatShortTime, the same formatter
     * getCreateDateStr uses, so both times display alike. Any exception from parsing or formatting
     * gives an empty string.
     */
    public String getPayTimeStr() {
        if (StringUtils2.isEmpty(payTime)) return "";
        try {
            // This local createDate shadows the field of the same name and holds the pay time in
            // milliseconds, not the order's creation time.
            Long createDate = DateUtils2.string2Millis(payTime, "yyyy-MM-dd HH:mm:ss");
            return DayUtils.formatShortTime(createDate);
        } catch (Exception e) {
            return "";
        }
    }

    public Integer getPayType() {
        return payType;
    }

    public String getPayTypeStr() {
        return payTypeStr;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public Double getRealMoney() {
        return realMoney;
    }

    public String getRemark() {
        return remark;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * Requires both beginDate and endDate to be non-empty, yet only beginDate is read. It is
     * parsed with the minute pattern and printed back with yyyy-MM-dd, so the hour and minute are
     * dropped. A parse or format exception yields an empty string.
     */
    public String getServiceTimeStr() {
        if (StringUtils2.isEmpty(beginDate) || StringUtils2.isEmpty(endDate)) return "";
        try {
            // This local beginDate shadows the field and holds milliseconds. The right side still
            // reads the String field through this.beginDate.
            Long beginDate = DateUtils2.string2Millis(this.beginDate, "yyyy-MM-dd HH:mm");
            return DateUtils2.millis2String(beginDate, "yyyy-MM-dd");
        } catch (Exception e) {
            return "";
        }
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getServiceTypeStr() {
        return serviceTypeStr;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSubmitMobile() {
        return submitMobile;
    }

    public String getSubmitName() {
        return submitName;
    }

    public String getUnit() {
        return unit;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    /**
     * Any state above zero counts as paid; null, zero and negative states count as unpaid. The
     * null check avoids unboxing a null Integer.
     */
    public boolean isPayed() {
        return orderState != null && orderState > 0;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    public void setBeginDate(String beginDate) {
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

    public void setChargeRule(Integer chargeRule) {
        this.chargeRule = chargeRule;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFeeList(List<Fee> feeList) {
        this.feeList = feeList;
    }

    public void setGoodsMoney(Double goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }

    public void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateStr(String orderStateStr) {
        this.orderStateStr = orderStateStr;
    }

    public void setPayMoney(Double payMoney) {
        this.payMoney = payMoney;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPayTypeStr(String payTypeStr) {
        this.payTypeStr = payTypeStr;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setRealMoney(Double realMoney) {
        this.realMoney = realMoney;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeStr(String serviceTypeStr) {
        this.serviceTypeStr = serviceTypeStr;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setSubmitMobile(String submitMobile) {
        this.submitMobile = submitMobile;
    }

    public void setSubmitName(String submitName) {
        this.submitName = submitName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format. The protected constructor reads the same fields in
     * the same sequence, and a single mismatch would shift every later value. Boxed numbers use
     * writeValue so nulls are preserved; strings use writeString, which also carries null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.orderNo);
        dest.writeString(this.serviceName);
        dest.writeValue(this.serviceType);
        dest.writeString(this.serviceTypeStr);
        dest.writeString(this.submitName);
        dest.writeString(this.submitMobile);
        dest.writeString(this.buName);
        dest.writeString(this.bueName);
        dest.writeString(this.burName);
        dest.writeString(this.address);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
        dest.writeValue(this.orderState);
        dest.writeString(this.orderStateStr);
        dest.writeValue(this.payMoney);
        dest.writeValue(this.realMoney);
        dest.writeValue(this.goodsMoney);
        dest.writeValue(this.payType);
        dest.writeString(this.payTypeStr);
        dest.writeString(this.payTime);
        dest.writeValue(this.jobId);
        dest.writeString(this.jobNo);
        dest.writeString(this.remark);
        dest.writeValue(this.createDate);
        dest.writeString(this.payUrl);
        dest.writeValue(this.chargeRule);
        dest.writeValue(this.num);
        dest.writeValue(this.unitPrice);
        dest.writeString(this.specification);
        dest.writeString(this.unit);
        // Each list is written with writeTypedList, which stores the size and then each element's
        // own writeToParcel output. A null list is written as a marker that createTypedArrayList
        // turns back into null.
        dest.writeTypedList(this.feeList);
        dest.writeTypedList(this.imageList);
        dest.writeTypedList(this.addressList);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Each readValue result is cast
     * back to the boxed type that was written, using that type's class loader.
     */
    protected DtdOrder(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orderNo = in.readString();
        this.serviceName = in.readString();
        this.serviceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.serviceTypeStr = in.readString();
        this.submitName = in.readString();
        this.submitMobile = in.readString();
        this.buName = in.readString();
        this.bueName = in.readString();
        this.burName = in.readString();
        this.address = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
        this.orderState = (Integer) in.readValue(Integer.class.getClassLoader());
        this.orderStateStr = in.readString();
        this.payMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.realMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.goodsMoney = (Double) in.readValue(Double.class.getClassLoader());
        this.payType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.payTypeStr = in.readString();
        this.payTime = in.readString();
        this.jobId = (Long) in.readValue(Long.class.getClassLoader());
        this.jobNo = in.readString();
        this.remark = in.readString();
        this.createDate = (Long) in.readValue(Long.class.getClassLoader());
        this.payUrl = in.readString();
        this.chargeRule = (Integer) in.readValue(Integer.class.getClassLoader());
        this.num = (Integer) in.readValue(Integer.class.getClassLoader());
        this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.specification = in.readString();
        this.unit = in.readString();
        // Each list is rebuilt with the matching nested CREATOR. These three reads must stay in
        // the order fee, image, address to match the writes.
        this.feeList = in.createTypedArrayList(Fee.CREATOR);
        this.imageList = in.createTypedArrayList(Image.CREATOR);
        this.addressList = in.createTypedArrayList(Address.CREATOR);
    }

    /**
     * Android uses this static CREATOR to rebuild a DtdOrder from a Parcel and to allocate typed
     * arrays of it.
     */
    public static final Creator<DtdOrder> CREATOR = new Creator<DtdOrder>() {
        @Override
        public DtdOrder createFromParcel(Parcel source) {
            return new DtdOrder(source);
        }

        @Override
        public DtdOrder[] newArray(int size) {
            return new DtdOrder[size];
        }
    };

    /**
     * Holds one address entry of the order, a site name and a recipient code. It parcels both
     * strings in the order its Parcel constructor reads them.
     */
    public static class Address implements Parcelable {
        @JSONField(name = "siteName") @SerializedName("siteName") private String siteName;
        @JSONField(name = "recipientCode") @SerializedName("recipientCode") private String recipientCode;

        public Address() {

        }

        public String getRecipientCode() {
            return recipientCode;
        }

        public String getSiteName() {
            return siteName;
        }

        public void setRecipientCode(String recipientCode) {
            this.recipientCode = recipientCode;
        }

        public void setSiteName(String siteName) {
            this.siteName = siteName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.siteName);
            dest.writeString(this.recipientCode);
        }

        protected Address(Parcel in) {
            this.siteName = in.readString();
            this.recipientCode = in.readString();
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel source) {
                return new Address(source);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };
    }

    /**
     * Holds one image URL from the JSON key "imgList" and parcels only that string.
     */
    public static class Image implements Parcelable {
        @JSONField(name = "url") @SerializedName("url") private String url;

        public Image() {

        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        protected Image(Parcel in) {
            this.url = in.readString();
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }


    /**
     * Holds one fee line. The JSON keys "num" and "total" fill count and totalPrice, while
     * unitPrice keeps its key. The total is stored as received and is not computed from count and
     * unitPrice here.
     */
    public static class Fee implements Parcelable {
        @JSONField(name = "num") @SerializedName("num") private Integer count;
        @JSONField(name = "unitPrice") @SerializedName("unitPrice") private Double unitPrice;
        @JSONField(name = "total") @SerializedName("total") private Double totalPrice;

        public Fee() {
        }

        public Integer getCount() {
            return count;
        }

        public Double getTotalPrice() {
            return totalPrice;
        }

        public Double getUnitPrice() {
            return unitPrice;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setTotalPrice(Double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setUnitPrice(Double unitPrice) {
            this.unitPrice = unitPrice;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // All three fields are boxed and written with writeValue so nulls survive. The Parcel
            // constructor reads count, unit price and total in this same order.
            dest.writeValue(this.count);
            dest.writeValue(this.unitPrice);
            dest.writeValue(this.totalPrice);
        }

        protected Fee(Parcel in) {
            this.count = (Integer) in.readValue(Integer.class.getClassLoader());
            this.unitPrice = (Double) in.readValue(Double.class.getClassLoader());
            this.totalPrice = (Double) in.readValue(Double.class.getClassLoader());
        }

        public static final Creator<Fee> CREATOR = new Creator<Fee>() {
            @Override
            public Fee createFromParcel(Parcel source) {
                return new Fee(source);
            }

            @Override
            public Fee[] newArray(int size) {
                return new Fee[size];
            }
        };
    }
}
