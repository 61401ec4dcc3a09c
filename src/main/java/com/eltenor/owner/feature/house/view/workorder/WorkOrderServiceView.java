/*
 * Screen callbacks for loading work-order service data and for submitting a work order. The load
 * and the post have separate error methods, each taking a code and a message.
 */
package com.eltenor.owner.feature.house.view.workorder;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.WorkOrderServiceData;

public interface WorkOrderServiceView extends BaseView {
    void showWorkOrderService(WorkOrderServiceData data);

    void showWorkOrderServiceError(String code, String message);

    void showWorkOrderPostError(String code, String message);

    /**
     * Shows the loading state while the service data loads.
     */
    void showWorkOrderLoading();

    void showWorkOrderSubmitSuccess(String result);
}
