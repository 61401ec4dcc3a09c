/*
 * Response wrapper whose data is a list of Notice items, alongside ecode and msg.
 */
package com.eltenor.owner.bean;

import com.eltenor.owner.bean.notice.Notice;

import java.util.List;

public class MsgListBean {

    public String ecode;
    public String msg;
    public List<Notice> data;
}
