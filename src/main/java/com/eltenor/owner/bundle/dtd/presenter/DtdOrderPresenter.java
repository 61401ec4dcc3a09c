/*
 * Drives an errand-order detail screen for the signed-in user's unit: loading an order with its
 * linked job, plus the cancel, confirm, no-receive and job-evaluation actions. Each public method
 * reads the current user, returns early when the view or user is missing, and builds an Rx chain
 * whose callbacks update the view. For the four actions, the subscribe hook shows progress and
 * doFinally hides it. Loading takes two steps: the order arrives first and, if it names a job, a
 * second request fetches that job before the view is updated. onDestroy clears the view, and
 * callbacks that check it then do nothing.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.entity.dtd.DtdOrder;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderDetail;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.OrderActionView;
import com.eltenor.owner.bundle.dtd.view.OrderDetailView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

public class DtdOrderPresenter implements OrderActionView {

    private OrderDetailView view;

    public DtdOrderPresenter(OrderDetailView view) {
        this.view = view;
    }

    @Override
    public void cancelOrder(Long orderId) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // Cancel, confirm and no-receive follow the same pattern. The Disposable callback shows the
        // "submitting" progress and the action callback hides it. Success calls hideLoading, and
        // failure calls showContactInfo with the error code and message.
        DtdApi.cancelErrandOrder(user.getPunitId(), orderId)
                .doOnSubscribe(disposable -> showCancelProgress(disposable))
                .doFinally(this::hideCancelProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onCancelSuccess, this::onCancelError);
    }

    private void onCancelError(Throwable throwable) throws Throwable {
        if (view != null) {
            view.showContactInfo(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    /**
     * data is the server's reply string and is not read here; reaching this callback is what
     * counts as success.
     */
    private void onCancelSuccess(String data) throws Throwable {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * Runs through doFinally, so after showCancelProgress opened the progress dialog, it is hidden
     * on success, error or disposal alike.
     */
    private void hideCancelProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void showCancelProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            // The progress label is read through the view's context, so getViewContext must return
            // a usable Context while the view is set.
            view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        }

    }

    @Override
    public void loadOrder(Long orderId) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // No doFinally here: after showOrderLoading, the next view call is showOrderDetail on
        // success or showToast on either failure.
        DtdApi.getErrandOrderById(user.getPunitId(), orderId)
                .doOnSubscribe(disposable -> showLoadOrderProgress(disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(order -> handleOrderLoaded(user, order), this::onLoadOrderError);

    }

    /**
     * Decides whether a second request is needed. A jobId of null or 0 means no linked job, so the
     * order is shown with a null detail. Any other id, for example 42, triggers
     * getJobDetailById(punitId, 42), and the order is shown only after that detail arrives.
     */
    private void handleOrderLoaded(User user, DtdOrder order) throws Throwable {
        if (order.getJobId() == null || order.getJobId() == 0) {
            view.showOrderDetail(order, null);
        } else {
            // The nested request is bound to the same lifecycle owner but has no progress
            // callbacks; if it fails, showOrderDetail is never called and only a toast reports the
            // error.
            DtdApi.getJobDetailById(user.getPunitId(), order.getJobId())
                    .to(RxLife.toMain(view.getLifecycleOwner()))
                    .subscribe(workOrderDetail -> onOrderDetailLoaded(order, workOrderDetail), this::onOrderDetailError);
        }
    }

    /**
     * Handled the same way as a failed order load: a toast with the code and message.
     */
    private void onOrderDetailError(Throwable throwable) throws Throwable {
        if (view != null) {
            view.showToast(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    /**
     * Shows the order and its job detail together, so the view receives both in one call.
     */
    private void onOrderDetailLoaded(DtdOrder order, WorkOrderDetail workOrderDetail) throws Throwable {
        view.showOrderDetail(order, workOrderDetail);
    }

    private void showLoadOrderProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.showOrderLoading();
        }
    }

    /**
     * Failure of the first request; the job request is never made in that case.
     */
    private void onLoadOrderError(Throwable throwable) throws Throwable {
        if (view != null) {
            view.showToast(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    /**
     * Clears the only state this presenter holds; RxLife also disposes pending requests when the
     * lifecycle owner ends.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void confirmOrder(Long orderId) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // Uses the same submitting progress, the same hideLoading on success and the same
        // showContactInfo on failure as cancel and no-receive.
        DtdApi.confirmErrandOrder(user.getPunitId(), orderId)
                .doOnSubscribe(disposable -> showConfirmProgress(disposable))
                .doFinally(this::hideConfirmProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onConfirmSuccess, this::onConfirmError);

    }

    private void onConfirmError(Throwable throwable) throws Throwable {
        if (view != null) {
            view.showContactInfo(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    private void onConfirmSuccess(String data) throws Throwable {
        if (view != null) {
            view.hideLoading();
        }
    }

    private void hideConfirmProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    private void showConfirmProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        }
    }

    @Override
    public void evaluateJob(Long jobId, Integer star, String content) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // jobId, star and content go to DtdApi.evaluateJob unchanged, with the same submitting
        // progress and doFinally hide as the order actions.
        DtdApi.evaluateJob(user.getPunitId(), jobId, star, content)
                .doOnSubscribe(disposable -> showRateProgress(disposable))
                .doFinally(this::hideRateProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onRateSuccess, this::onRateError);

    }

    private void onRateError(Throwable throwable) throws Throwable {
        if (view != null) {
            view.showRefundInfo(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    private void onRateSuccess(String data) throws Throwable {
        if (view != null) {
            view.showRetry();
        }
    }

    private void showRateProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        }
    }

    private void hideRateProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

    @Override
    public void noReceiveOrder(Long orderId) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        DtdApi.noReceiveErrandOrder(user.getPunitId(), orderId)
                .doOnSubscribe(disposable -> showNoReceiveProgress(disposable))
                .doFinally(this::hideNoReceiveProgress)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onNoReceiveSuccess, this::onNoReceiveError);
    }

    private void onNoReceiveError(Throwable throwable) throws Throwable {
        if (view != null) {
            view.showContactInfo(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
        }
    }

    private void onNoReceiveSuccess(String data) throws Throwable {
        if (view != null) {
            view.hideLoading();
        }
    }

    private void showNoReceiveProgress(Disposable disposable) throws Throwable {
        if (view != null) {
            view.onShowProgress(view.getViewContext().getString(R.string.submitting));
        }
    }

    private void hideNoReceiveProgress() throws Throwable {
        if (view != null) {
            view.onHideProgress();
        }
    }

}
