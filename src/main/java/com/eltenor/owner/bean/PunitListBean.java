/*
 * Response wrapper of ecode, msg and a list of Punit entities. Only ecode and data have getters.
 */
package com.eltenor.owner.bean;

import com.eltenor.owner.base.db.entity.Punit;

import java.util.List;

public class PunitListBean {

    public String ecode;
    public String msg;
    public List<Punit> data;

    public String getEcode() {
        return ecode;
    }

    public List<Punit> getData() {
        return data;
    }
}
