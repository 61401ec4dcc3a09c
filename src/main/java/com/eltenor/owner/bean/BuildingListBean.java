/*
 * Building list response with public fields; it has getters for ecode and data only, none for msg.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class BuildingListBean {

    public String ecode;
    public String msg;
    public List<BuildingBean> data;

    public String getEcode() {
        return ecode;
    }

    public List<BuildingBean> getData() {
        return data;
    }
}
