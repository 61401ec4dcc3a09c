/*
 * One bill record; every field, money and payTime included, is a String.
 */
package com.eltenor.owner.bean;

public class Bill {

    public String billDate;
    public String payTypeStr;
    public String hinfo;
    public String money;
    public String chargeTypeStr;
    public String payTime;
    public String url;
}
