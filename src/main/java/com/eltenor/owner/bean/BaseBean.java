/*
 * Bare response holding only ecode and msg, with no data field.
 */
package com.eltenor.owner.bean;

public class BaseBean {

    public String ecode;
    public String msg;
}
