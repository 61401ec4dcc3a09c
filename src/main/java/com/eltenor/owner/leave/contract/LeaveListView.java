/*
 * Callbacks the leave list presenter drives: a loaded page of TempPass records and the delete
 * outcome, with failures carrying a code that may be empty.
 */
package com.eltenor.owner.leave.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.temppass.TempPass;

import java.util.List;

public interface LeaveListView extends BaseView {

    void showLeaves(List<TempPass> passes);

    void onLoadFailed(String code, String errorMsg);

    void onDeleteSuccess(String msg);

    void onDeleteFailed(String code, String msg);

}
