/*
 * Response wrapper: ecode, msg and a list of CmpRepRecordeBean records.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class CmpRepRecordeList {

    public String ecode;
    public String msg;
    public List<CmpRepRecordeBean> data;
}
