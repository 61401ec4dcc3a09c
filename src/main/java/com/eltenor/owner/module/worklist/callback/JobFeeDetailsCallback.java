/*
 * Delivers either a loaded JobFeeDetailsBean or an error message.
 */
package com.eltenor.owner.module.worklist.callback;

import com.eltenor.owner.bean.JobFeeDetailsBean;

public interface JobFeeDetailsCallback {
    void onLoaded(JobFeeDetailsBean jobs);

    void onError(String error);
}
