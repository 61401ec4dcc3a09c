/*
 * Loads data for a work order edit screen and pushes it into a WorkOrderEditView: unpaid job fees,
 * the open job options with their service list, and the user's house list. Each load reads the
 * signed-in user from UserManager, issues one asynchronous request, and handles the reply in a
 * ResponseCallback. That callback unwraps a ResponseBean envelope and parses its data field with
 * fastjson. A null view or user ends a load before any request is made, and each callback checks
 * the view again because replies arrive later.
 */
package com.eltenor.owner.fee.workorder;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.PunitHouse;
import com.eltenor.owner.bean.UnpaidFeeBean;
import com.eltenor.owner.bean.WorkOrderEditData;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderService;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderCallback;
import com.eltenor.owner.feature.house.view.workorder.WorkOrderEditView;
import com.eltenor.owner.platform.user.UserManager;
import com.eltenor.owner.request.PropertyFeeApi;
import com.eltenor.owner.request.PunitApi;
import com.meltevel.community.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description ： 工单编辑Presenter实现
 */
public class FeeDetailPresenterImpl implements WorkOrderCallback {

    private WorkOrderEditView view;
    private PropertyFeeApi feeRepository;
    private PunitApi houseRepository;

    public FeeDetailPresenterImpl(WorkOrderEditView view) {
        this.view = view;
        feeRepository = PropertyFeeApi.getInstance();
        houseRepository = PunitApi.getInstance();
    }

    /**
     * Requests unpaid fees by ruid without showing a progress indicator. A transport failure or a
     * null envelope ends in onError, which only checks the view, and a non-success reply leaves
     * the view unchanged.
     */
    @Override
    public void loadUnpaidFee() {

        if (view == null) return;

        User user = UserManager.getInstance().getUser();
        if (user == null) return;

        Long ruid = user.getRuid();

        feeRepository.fetchUnpaidFee(ruid,new ResponseCallback(){

            @Override
            public void onError(Exception e) {

                if (view == null) return;
            }

            @Override
            public void onResponse(String src) {

                if (view == null) return;

                ResponseBean responseBean = ResponseBean.get(src);
                if (responseBean == null) {
                    onError(null);
                    return;
                }

                if (responseBean.isSuccess()) {

                    UnpaidFeeBean.Data feeData = JSON.parseObject(responseBean.getData(),UnpaidFeeBean.Data.class);

                    // Starts as an empty list so the view still gets a list when the data field
                    // parses to null; a non-null feeData replaces it with its jobFee field as is.
                    List jobFees = new ArrayList<>();

                    if (feeData != null) jobFees = feeData.jobFee;

                    view.showJobFees(jobFees);
                }
            }
        });
    }

    /**
     * Requests job options by punitId behind a progress indicator. A transport error, a null
     * envelope or data that parses to null all reach onError, which hides progress and shows the
     * exception message, or the get_failure string when e is null.
     */
    @Override
    public void loadWorkOrderEdit() {

        if (view == null) return;

        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.geting));

        Long punitId = user.getPunitId();

        feeRepository.fetchJobOpens(punitId,new ResponseCallback(){

            @Override
            public void onError(Exception e) {

                if (view == null) return;

                view.onHideProgress();

                view.showPunitHouseError(e==null?view.getViewContext().getString(R.string.get_failure):e.getMessage());
            }

            @Override
            public void onResponse(String src) {

                if (view == null) return;

                ResponseBean responseBean = ResponseBean.get(src);
                if (responseBean == null) {
                    onError(null);
                    return;
                }

                if (responseBean.isSuccess()) {

                    WorkOrderEditData workOrderEditData = JSON.parseObject(responseBean.getData(),WorkOrderEditData.class);

                    if (workOrderEditData == null) {

                        onError(null);
                        return;
                    }

                    // 服务列表倒序
                    if (CollectionUtils.isNotEmpty(workOrderEditData.getGgList())) {

                        List<WorkOrderService> workOrderService = workOrderEditData.getGgList();

                        // Collections.reverse works in place, so for a ggList of [A, B, C] the
                        // view receives [C, B, A]; setGgList stores that same, already reversed
                        // list back.
                        Collections.reverse(workOrderService);

                        workOrderEditData.setGgList(workOrderService);
                    }

                    view.showWorkOrderEditData(workOrderEditData);
                }
                else {

                    view.showPunitHouseError(responseBean.getMessage());

                    view.onHideProgress();
                }
            }
        });
    }

    /**
     * Requests the house list by punitId and ruid through the house repository. onHideProgress
     * runs after the success branch, after the non-success branch and in onError.
     */
    @Override
    public void loadHouseList() {

        if (view == null) return;

        User user = UserManager.getInstance().getUser();
        if (user == null) return;

        view.onShowProgress(view.getViewContext().getString(R.string.geting));

        Long punitId = user.getPunitId();
        Long ruid = user.getRuid();

        houseRepository.getHouseList(punitId, ruid, new ResponseCallback(){
            @Override
            public void onError(Exception e) {

                if (view == null) return;

                view.showPunitHouseError(e==null?view.getViewContext().getString(R.string.get_failure):e.getMessage());

                view.onHideProgress();
            }

            @Override
            public void onResponse(String src) {

                if (view == null) return;

                ResponseBean responseBean = ResponseBean.get(src);
                if (responseBean == null) {
                    onError(null);
                    return;
                }

                if (responseBean.isSuccess()) {

                    // The view receives whatever parseArray yields, which can be null when the
                    // data field is empty.
                    List<PunitHouse> punitHouses = JSON.parseArray(responseBean.getData(), PunitHouse.class);
                    view.showPunitHouses(punitHouses);
                }
                else {

                    view.showPunitHouseError(responseBean.getMessage());
                }

                view.onHideProgress();
            }
        });
    }
}
