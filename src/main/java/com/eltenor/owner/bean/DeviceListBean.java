/*
 * Response with ecode, msg and a list of Data entries, each holding two strings, data and placeId.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class DeviceListBean {

    public String ecode;
    public String msg;
    public List<Data> data;

    public static class Data {

        public String data;
        public String placeId;
    }
}
