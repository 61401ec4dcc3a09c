/*
 * Loads one job's work-order detail for the signed-in user's unit and routes the outcome to a
 * WorkOrderView. loadJobDetail starts the request, the subscribe hook signals loading, and the
 * result or the error then goes to the view. onDestroy drops the view, so later callbacks that
 * check it do nothing.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.DetailIdView;
import com.eltenor.owner.bundle.dtd.view.WorkOrderView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

public class DtdOrderDetailPresenter implements DetailIdView {

    /**
     * Set to null by onDestroy; callbacks that run after that and check it skip the view.
     */
    private WorkOrderView view;

    public DtdOrderDetailPresenter(WorkOrderView view) {
        this.view = view;
    }

    @Override
    public void loadJobDetail(Long jobId) {
        User user = UserManager.getInstance().getUser();
        // With no view or no signed-in user, the call returns without requesting anything or
        // telling the view.
        if (view == null || user == null) {
            return;
        }

        // this::onDetailLoaded is the private WorkOrderDetail handler below.
        DtdApi.getJobDetailById(user.getPunitId(), jobId)
                .doOnSubscribe(disposable -> showDetailLoading(disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onDetailLoaded, this::onDetailError);

    }

    private void showDetailLoading(Disposable disposable) throws Throwable {
        if (view != null) {
            // This only calls showWorkOrderDetailLoading. No progress indicator is shown for this request.
            view.showWorkOrderDetailLoading();
        }
    }

    private void onDetailError(Throwable throwable) throws Throwable {
        if (view != null) {
            view.showContactInfo(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    private void onDetailLoaded(WorkOrderDetail workOrderDetail) throws Throwable {
        view.showWorkOrder(workOrderDetail);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
