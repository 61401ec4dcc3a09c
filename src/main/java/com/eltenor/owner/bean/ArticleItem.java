/*
 * Name and count pair; count is a boxed Integer, so unlike ArticleItemDataBean's count it can be
 * null, as the no-argument constructor leaves it.
 */
package com.eltenor.owner.bean;

public class ArticleItem {

    private String name;
    private Integer count;

    public ArticleItem() {
    }

    public ArticleItem(String name, Integer count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
