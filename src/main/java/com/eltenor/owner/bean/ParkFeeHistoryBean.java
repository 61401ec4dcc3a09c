/*
 * Response wrapper whose data is a list of payment records.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class ParkFeeHistoryBean {

    public String ecode;
    public String msg;
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /**
     * Each record keeps its order type, pay type, unit, plate, pay time and amount as public
     * strings. Only the first two have getters; the rest are read as fields, and realPayMoney is
     * never treated as a number here.
     */
    public static class Data {

        public String orderTypeName;
        public String payTypeName;
        public String unitName;
        public String plateNum;
        public String payTime;
        public String realPayMoney;

        public String getOrderTypeName() {
            return orderTypeName;
        }

        public String getPayTypeName() {
            return payTypeName;
        }
    }
}
