/*
 * Items part of ArticleDataBean: a list of name and count entries plus a list of picture strings,
 * both null until set.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class ArticleItemBean {

    private List<ArticleItemDataBean> items;
    private List<String> pics;

    public List<ArticleItemDataBean> getItems() {
        return items;
    }

    public void setItems(List<ArticleItemDataBean> items) {
        this.items = items;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
