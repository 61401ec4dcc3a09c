/*
 * Response wrapper whose data is a list of Bill entries.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class PropFeeBillBean {

    public String ecode;
    public String msg;
    public List<Bill> data;

    /**
     * Each Bill keeps every value, including money and the dates, as a public string, so no
     * formatting or arithmetic happens here.
     */
    public static class Bill {

        public String billId;
        public String billNo;
        public String billDate;
        public String hinfo;
        public String money;
        public String payTypeStr;
        public String chargeTypeStr;
        public String payTime;
        public String url;
    }
}
