package com.eltenor.owner.feature.house.view.workorder;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

import java.io.File;
import java.util.List;

public interface WorkOrderPresenter extends Destroyable {

    /**
     * 设置服务详情获取的类型
     */
    void setServiceType(int type);

    /**
     * works may hold several files, voices only one; isEmer is an int, not a boolean.
     */
    void submitWorkOrder(
            String workTypeId,
            int workFee,
            String tel,
            long punitId,
            long houseId,
            List<File> works,
            File voices, int isEmer);
}
