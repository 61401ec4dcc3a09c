/*
 * Response with ecode, msg and one Data object; Data.punitId is a boxed Long and can be null.
 */
package com.eltenor.owner.bean;

public class CommonBean {

    public String ecode;
    public String msg;
    public Data data;

    public static class Data {

        public Long punitId;
        public String unitName;
        public String addr;
        public String unitKey;
    }
}
