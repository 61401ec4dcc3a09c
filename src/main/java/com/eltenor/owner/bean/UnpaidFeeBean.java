package com.eltenor.owner.bean;

import java.util.List;

public class UnpaidFeeBean {

    public String ecode;
    public String msg;
    public Data data;

    public static class Data {

        public List<JobFee> jobFee;

        public static class JobFee {

            public String jobId;
            public double money;
        }
    }
}
