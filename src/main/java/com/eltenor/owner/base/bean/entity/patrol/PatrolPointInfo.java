/*
 * A plain bean for one patrol point: serial number sn, name, code, region name, type name and
 * address. Each field is annotated with the same JSON key for both fastjson and Gson, so either
 * library can fill or write it. It has no logic beyond getters and setters, and any field the JSON
 * lacks stays null.
 */
package com.eltenor.owner.base.bean.entity.patrol;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * Patrol point information.
 */
public class PatrolPointInfo {

    /**
     * When renaming a key, change both annotations together, or fastjson and Gson would map this
     * field to different JSON names.
     */
    @JSONField(name = "sn")
    @SerializedName("sn")
    private String sn;
    @JSONField(name = "name")
    @SerializedName("name")
    private String name;
    @JSONField(name = "code")
    @SerializedName("code")
    private String code;
    @JSONField(name = "regionName")
    @SerializedName("regionName")
    private String regionName;
    @JSONField(name = "typeName")
    @SerializedName("typeName")
    private String typeName;
    /**
     * The key is addr, not address, so the JSON must use that exact name for this field to be
     * filled.
     */
    @JSONField(name = "addr")
    @SerializedName("addr")
    private String addr;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
