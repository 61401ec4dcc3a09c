/*
 * Reports a CmpRepRecorde records load: a start message, an error text, or the loaded list.
 */
package com.eltenor.owner.module.worklist.callback;

import com.eltenor.owner.bean.CmpRepRecordeBean;

import java.util.List;

public interface CmpRepRecordeCallback {

    void onStart(String msg);

    void onError(String error);

    void onSuccess(List<CmpRepRecordeBean> records);
}
