/*
 * Holds a single public url string with no accessors, so callers read the field directly.
 */
package com.eltenor.owner.bean;

public class PicBean {

    public String url;
}
