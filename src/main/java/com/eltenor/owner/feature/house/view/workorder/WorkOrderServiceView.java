package com.eltenor.owner.feature.house.view.workorder;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.WorkOrderServiceData;

/**
 * Fetch and post failures carry a code, submit failures only a message.
 */
public interface WorkOrderServiceView extends BaseView {
    void showWorkOrderService(WorkOrderServiceData data);

    void showWorkOrderServiceError(String code, String message);

    void showWorkOrderPostError(String code, String message);

    /**
     * Both success and error paths need a way to end the loading state.
     */
    void hideWorkOrderLoading();

    void showWorkOrderSubmitError(String message);
}
