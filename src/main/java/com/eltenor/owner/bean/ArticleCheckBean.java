/*
 * One entry of ArticleDataBean's checkList, made of a node, result, note and date. Unset ints and
 * the date read as 0, and an unset note reads as null.
 */
package com.eltenor.owner.bean;

public class ArticleCheckBean {

    private int node;
    private int result;
    private String note;
    private long date;

    public int getNode() {
        return node;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
