/*
 * Carries the prepayment templates a user can pick from. Each Template stores display texts
 * (title, label, info, fee name and a formatted amount) plus an int recharge type, and
 * isMonthReChargeType turns that type into a yes/no choice between month-based and amount-based
 * payment.
 */
package com.eltenor.owner.bean.property;

import java.util.List;

public class PrepayChargeInfo {

    /**
     * Stays null until it is set, so code that iterates it must check for null first.
     */
    private List<Template> templateList;

    public List<Template> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<Template> templateList) {
        this.templateList = templateList;
    }

    /**
     * One prepayment option: an id, its display strings, and the recharge type that decides
     * whether it is paid by months or by amount.
     */
    public static class Template {

        private int id;
        private String title;
        private String label;
        private String info;
        private String feeNameStr;
        private String payMoneyStr;
        /**
         * A primitive int, so a template whose type was never set reads as 0, which counts as
         * amount-based.
         */
        private int reChargeType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getFeeNameStr() {
            return feeNameStr;
        }

        public void setFeeNameStr(String feeNameStr) {
            this.feeNameStr = feeNameStr;
        }

        public String getPayMoneyStr() {
            return payMoneyStr;
        }

        public void setPayMoneyStr(String payMoneyStr) {
            this.payMoneyStr = payMoneyStr;
        }

        public int getReChargeType() {
            return reChargeType;
        }

        public void setReChargeType(int reChargeType) {
            this.reChargeType = reChargeType;
        }

        /**
         * Renew (1) pays by months; recharge (0) pays an amount.
         */
        public boolean isMonthReChargeType() {
            // Any value other than 1 counts as amount-based, not only 0; for example, a type of 2
            // returns false.
            return reChargeType == 1;
        }
    }
}
