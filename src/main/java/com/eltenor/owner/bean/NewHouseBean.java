/*
 * Response wrapper whose data lists House entries, each holding buId, burId and hinfo as strings.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class NewHouseBean {

    public String ecode;
    public String msg;
    public List<House> data;

    public static class House {

        public String buId;
        public String burId;
        public String hinfo;
    }
}
