/*
 * Response wrapper read with fastjson, whose Data holds a list of JobFee entries.
 */
package com.eltenor.owner.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UnpaidFeeBean {

    public String ecode;
    public String msg;
    public Data data;

    public static class Data {

        /** The server's jobFeeList, as UnpaidFeeBO reads it. */
        @JSONField(name = "jobFeeList")
        public List<JobFee> jobFee;

        public static class JobFee {

            public String jobId;
            /**
             * A double, so sums of several fees can show binary rounding. For example, 0.1 plus
             * 0.2 gives 0.30000000000000004.
             */
            public double money;
        }
    }
}
