/*
 * Public-field record for one entry of ArticleListBean's data; Serializable lets an instance go
 * whole into a Bundle or Intent extra.
 */
package com.eltenor.owner.bean;

import java.io.Serializable;

public class Article implements Serializable {

    public String id;
    public Long punitId;
    public String regName;
    public String ptypeStr;
    public String checkResultStr;
    public int curNode;
    public int curCheckResult;
    public String unitName;
    public String burName;
    public long handlingDate;
    public int showQRBtn;
    public int showCheckBtn;
}
