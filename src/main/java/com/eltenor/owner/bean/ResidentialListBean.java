/*
 * Response wrapper whose data lists ResidentialBean entries. ecode and data have getters, while
 * msg is read as a field.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class ResidentialListBean {

    public String ecode;
    public String msg;
    public List<ResidentialBean> data;

    public String getEcode() {
        return ecode;
    }

    public List<ResidentialBean> getData() {
        return data;
    }
}
