/*
 * Screen callbacks for the work-order edit screen, fed by three separate loads: the edit data, the
 * punit's houses and the unpaid job fees. The houses and the fees each have a message-only error
 * method.
 */
package com.eltenor.owner.feature.house.view.workorder;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.UnpaidFeeBean;
import com.eltenor.owner.bean.WorkOrderEditData;

import java.util.List;

public interface WorkOrderEditView extends BaseView {
    void showWorkOrderEditData(WorkOrderEditData data);

    //绑定房子
    void showPunitHouses(List<PunitHouse> houses);

    void showPunitHouseError(String message);

    //费用
    void showJobFees(List<UnpaidFeeBean.Data.JobFee> jobFees);

    void showUnpaidFeeError(String msg);
}
