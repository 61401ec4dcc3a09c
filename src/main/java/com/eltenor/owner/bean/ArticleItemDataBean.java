/*
 * Name and count entry of ArticleItemBean's items; count is a primitive int, so an unset count
 * reads as 0.
 */
package com.eltenor.owner.bean;

public class ArticleItemDataBean {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
