/*
 * A Serializable holder for a work order's id, mapped to the JSON key id for both fastjson and
 * Gson. The id stays null until it is set or parsed.
 */
package com.eltenor.owner.base.bean.entity.workorder;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Work order base information.
 */
public class WorkOrderBaseInfo implements Serializable {

    @JSONField(name = "id")
    @SerializedName("id")
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
