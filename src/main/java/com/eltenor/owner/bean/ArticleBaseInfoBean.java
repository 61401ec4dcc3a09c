/*
 * Base part of ArticleDataBean, with the same field names and types as the matching fields of
 * Article. It has getters and setters only. Strings start null, and the ints and the long start at
 * 0.
 */
package com.eltenor.owner.bean;

public class ArticleBaseInfoBean {

    private String regName;
    private String ptypeStr;
    /**
     * checkResultStr and curCheckResult are separate fields, and setting one never updates the
     * other.
     */
    private String checkResultStr;
    private int curNode;
    private int curCheckResult;
    private String unitName;
    private String burName;
    /**
     * A plain long with no conversion here; an unset date reads 0.
     */
    private long handlingDate;

    public String getRegName() {
        return regName;
    }

    public void setRegName(String regName) {
        this.regName = regName;
    }

    public String getPtypeStr() {
        return ptypeStr;
    }

    public void setPtypeStr(String ptypeStr) {
        this.ptypeStr = ptypeStr;
    }

    public String getCheckResultStr() {
        return checkResultStr;
    }

    public void setCheckResultStr(String checkResultStr) {
        this.checkResultStr = checkResultStr;
    }

    public int getCurNode() {
        return curNode;
    }

    public void setCurNode(int curNode) {
        this.curNode = curNode;
    }

    public int getCurCheckResult() {
        return curCheckResult;
    }

    public void setCurCheckResult(int curCheckResult) {
        this.curCheckResult = curCheckResult;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getBurName() {
        return burName;
    }

    public void setBurName(String burName) {
        this.burName = burName;
    }

    public long getHandlingDate() {
        return handlingDate;
    }

    public void setHandlingDate(long handlingDate) {
        this.handlingDate = handlingDate;
    }
}
