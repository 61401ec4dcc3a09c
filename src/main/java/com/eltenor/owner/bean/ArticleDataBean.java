/*
 * Groups one article's detail into four parts: base info, items with pictures, button flags and a
 * list of check entries. Each part is its own bean, and any part whose setter never ran comes back
 * null from its getter.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class ArticleDataBean {

    private ArticleBaseInfoBean baseMap;
    private ArticleItemBean itemMap;
    private ArticleBtnBean btnMap;
    private List<ArticleCheckBean> checkList;

    public ArticleBaseInfoBean getBaseMap() {
        return baseMap;
    }

    public void setBaseMap(ArticleBaseInfoBean baseMap) {
        this.baseMap = baseMap;
    }

    public ArticleItemBean getItemMap() {
        return itemMap;
    }

    public void setItemMap(ArticleItemBean itemMap) {
        this.itemMap = itemMap;
    }

    public ArticleBtnBean getBtnMap() {
        return btnMap;
    }

    public void setBtnMap(ArticleBtnBean btnMap) {
        this.btnMap = btnMap;
    }

    public List<ArticleCheckBean> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<ArticleCheckBean> checkList) {
        this.checkList = checkList;
    }
}
