/*
 * Response wrapper with an ecode, a msg and one Data object holding a punitId plus two string ids.
 */
package com.eltenor.owner.bean;

public class MonthCar {

    public String ecode;
    public String msg;
    public Data data;

    public static class Data {

        public Long punitId;
        public String cardTypeId;
        public String cardPoolId;
    }
}
