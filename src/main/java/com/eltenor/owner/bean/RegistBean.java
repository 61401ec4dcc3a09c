/*
 * Response wrapper with only an ecode and a msg, both public strings without accessors.
 */
package com.eltenor.owner.bean;

public class RegistBean {

    public String ecode;
    public String msg;
}
