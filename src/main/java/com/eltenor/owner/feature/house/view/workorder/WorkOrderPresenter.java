/*
 * Presenter contract for the work-order screen: fetching a service-paused notice, and submitting a
 * new work order with photo files and a voice file.
 */
package com.eltenor.owner.feature.house.view.workorder;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

import java.io.File;
import java.util.List;

public interface WorkOrderPresenter extends Destroyable {

    /**
     * 按服务 busiId 获取服务暂停通知
     */
    void loadServicePausedNotice(int busiId);

    void submitWorkOrder(
            String workTypeId,
            int workFee,
            String tel,
            long punitId,
            long houseId,
            List<File> works,
            File voices, int isEmer);
}
