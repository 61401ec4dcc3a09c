/*
 * Delivers either a loaded JobListBean or an error message.
 */
package com.eltenor.owner.module.worklist.callback;

import com.eltenor.owner.bean.JobListBean;

public interface JobListCallback {

    void onLoaded(JobListBean jobs);

    void onError(String error);
}
