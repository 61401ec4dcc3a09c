package com.eltenor.owner.bundle.dtd.view;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;

public interface WorkOrderView extends BaseView {
    void showContactInfo(String alias, String mobile);

    void showWorkOrderDetailLoading();

    /**
     * The work-order detail is a single object; loading has its own callback.
     */
    void showWorkOrder(WorkOrderDetail workOrderDetail);


}
