/*
 * Wraps a list of recharge log entries, each with a title, a preformatted time and a nullable
 * money amount.
 */
package com.eltenor.owner.bean.property;

import java.util.List;

public class RechargeRecord {

    /**
     * Stays null until it is set, so code must check for null before iterating it.
     */
    private List<Log> logList;

    public List<Log> getLogList() {
        return logList;
    }

    public void setLogList(List<Log> logList) {
        this.logList = logList;
    }

    /**
     * One log line; the class stores values and formats nothing.
     */
    public static class Log {

        private String title;
        private String timeStr;
        private Double money;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }

        public Double getMoney() {
            return money;
        }

        public void setMoney(Double money) {
            this.money = money;
        }
    }
}
