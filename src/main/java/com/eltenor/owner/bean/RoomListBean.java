/*
 * Response wrapper whose data lists RoomBean entries, with getters for ecode and data.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class RoomListBean {

    public String ecode;
    public String msg;
    public List<RoomBean> data;

    public String getEcode() {
        return ecode;
    }

    public List<RoomBean> getData() {
        return data;
    }
}
