/*
 * Delivers either a loaded WorkDataBean or an error message.
 */
package com.eltenor.owner.module.worklist.callback;

import com.eltenor.owner.bean.WorkDataBean;

public interface WorkDataCallback {
    void onLoaded(WorkDataBean jobs);

    void onError(String error);
}
