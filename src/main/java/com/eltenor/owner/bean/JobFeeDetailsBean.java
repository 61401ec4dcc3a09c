/*
 * Nested response. Data holds a job number, a submit date, a String total and a list of
 * JobFeeDetail lines whose fees are doubles. totalMoney is a string while each totalFee is a
 * double, and no code here ties the two together.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class JobFeeDetailsBean {

    public String ecode;
    public String msg;
    public Data data;

    public static class Data {

        public String jobNo;
        public String submitDate;
        public String totalMoney;
        public List<JobFeeDetail> detail;

        public static class JobFeeDetail {

            public String materials;
            public double laborFee;
            public double materialsFee;
            public double otherFee;
            public double totalFee;
            public int payState;
            /**
             * payTime is a long and payState an int, so unset values read 0.
             */
            public long payTime;
            public String payType;
        }
    }
}
