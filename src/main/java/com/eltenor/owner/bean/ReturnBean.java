/*
 * Response wrapper with ecode and msg, where only ecode has a getter.
 */
package com.eltenor.owner.bean;

public class ReturnBean {

    public String ecode;
    public String msg;

    public String getEcode() {
        return ecode;
    }
}
