/*
 * Response wrapper whose data list holds JobBean entries carrying only an id.
 */
package com.eltenor.owner.bean;

import java.util.List;

public class JobListBean {

    public String ecode;
    public String msg;
    public List<JobBean> data;

    public static class JobBean {

        public String id;
    }
}
