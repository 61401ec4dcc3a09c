/*
 * Mirrors a response of ecode, msg and a list of Car entries through public fields with no
 * accessors. Every Car value except punitId is kept as a String.
 */
package com.eltenor.owner.bean.car;

import java.util.List;

public class CarListBean {

    public String ecode;
    public String msg;
    public List<Car> data;

    public static class Car {

        public String id;
        public String plateNum;
        /**
         * Boxed Long, so a missing value stays null rather than becoming 0.
         */
        public Long punitId;
        public String punitName;
        public String unitName;
        public String unitKey;
        public String type;
        public String beginDate;
        public String endDate;
        public String isIn;
        public String payMoney;
    }
}
