/*
 * Drives a door-delivery screen that loads the user's houses, works out a service charge and
 * submits an errand order with attached images. Each public method reads the current user from
 * UserManager and does nothing when either that user or the held view is missing. Results go back
 * through the HouseListView in view. Submitting runs in two stages: ImageProcessor first handles
 * the files with a watermark, then its success callback posts the order through DtdApi and hands
 * progress, result and errors to the private handlers. onDestroy clears view, so handlers that
 * check for null drop anything that arrives afterwards.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.AddressSubmitView;
import com.eltenor.owner.bundle.dtd.view.HouseListView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;

public class DoorDeliveryPresenterImpl implements AddressSubmitView {

    /**
     * Set in the constructor and cleared by onDestroy; every callback except onComplete checks it
     * for null before touching the UI.
     */
    private HouseListView view;

    public DoorDeliveryPresenterImpl(HouseListView view) {
        this.view = view;
    }

    @Override
    public void loadHouseList(boolean showLoading) {
        User user = UserManager.getInstance().getUser();
        // The user's punit id keys every DtdApi request, so without a user there is nothing to
        // load.
        if (view == null || user == null) return;

        // RxLife.toMain ties the request to the view's lifecycle owner and delivers callbacks on
        // the main thread. Success goes to onSitesLoaded, failure to showError, and completion to
        // onComplete.
        DtdApi.getHouseList(user.getPunitId())
                .doOnSubscribe(disposable -> {
                    // The content view is shown only when showLoading is true.
                    if (view == null || !showLoading) return;
                    view.showLoadingPage();
                })
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::onSitesLoaded, throwable -> showError(showLoading, throwable), this::onComplete);
    }

    @Override
    public void calculateCharge(DtdServiceChargeRule chargeRule, Double money, Integer quantity) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) return;

        // Called before any check, so it runs even on the branches that then show a null balance.
        view.showEmptyView();
        // The checks run in order: no price, then no quantity, then a zero price. Only after these
        // does the charge rule decide the amount.
        if (money == null) {
            view.showBalance(null);
            return;
        }

        // A missing or zero quantity shows a null balance rather than zero, even when the rule is
        // Free.
        if (quantity == null || quantity == 0) {
            view.showBalance(null);
            return;
        }

        // A zero price short-circuits to a balance of 0.0 whatever the rule is.
        if (money == 0) {
            view.showBalance(0.d);
            return;
        }

        // Example with money 12.5 and quantity 3: Free gives 0.0, FixedAmount gives 12.5, and
        // VolumePay or SpecificationPay gives 37.5. Any other rule, including null, leaves the
        // balance untouched.
        if (chargeRule == DtdServiceChargeRule.Free) {
            view.showBalance(0.d);
        } else if (chargeRule == DtdServiceChargeRule.FixedAmount) {
            view.showBalance(money);
        } else if (chargeRule == DtdServiceChargeRule.VolumePay
                || chargeRule == DtdServiceChargeRule.SpecificationPay) {
            view.showBalance(money * quantity);
        }
    }

    @Override
    public void submitOrder(DtdReceiveAddress receiveAddress,
                            Long subServiceType,
                            Long buildingId,
                            Long unitId,
                            String content,
                            List<File> files) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) return;

        // The order is only posted from onSuccess, after the files have been processed with a
        // watermark; the files passed on are the ones the callback returns, not the original list.
        new ImageProcessor.Builder(view.getViewContext(), files, new ImageCallback() {
            @Override
            public void onSuccess(List<File> files) {
                // The image step may finish after onDestroy, so this guard stops an order from
                // being posted for a destroyed screen.
                if (view == null) return;
                // burId and burName are mutually exclusive: a chosen bur sends only its id,
                // otherwise only its name is sent.
                Long burId = receiveAddress.isChooseBur() ? receiveAddress.getBurId() : null;
                String burName = !receiveAddress.isChooseBur() ? receiveAddress.getBurName() : null;
                // No service-site list is sent on this screen, so the count argument is 0 and the
                // last argument is null.
                DtdApi.submitErrandOrder(user.getPunitId(),
                        burId,
                        burName,
                        files,
                        subServiceType,
                        null,
                        0,
                        null,
                        buildingId,
                        unitId,
                        content,
                        null
                )
                        .doOnSubscribe(disposable -> onSubmitting(disposable))
                        .doFinally(() -> onSubmitDone())
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(dtdCommitOrderResult -> onResult(dtdCommitOrderResult), throwable -> onSubmitError(throwable));
            }

            @Override
            public void onError(String error) {
                if (view == null) return;

                // Image failures use an empty error code and a fixed message, unlike submit
                // errors, which are decoded through ErrorMessages.
                view.showError("", "图片上传失败");
                view.onHideProgress();
            }
        })
                .withWatermark(true)
                .build();
    }

    /**
     * Runs from doOnSubscribe, so the progress indicator appears as the submit request starts.
     */
    private void onSubmitting(Disposable disposable) throws Throwable {
        if (view == null) return;
        view.onShowProgress(view.getViewContext().getString(R.string.submitting));
    }

    /**
     * Runs from doFinally, so the indicator is hidden after success, error or disposal.
     */
    private void onSubmitDone() throws Throwable {
        if (view == null) return;
        view.onHideProgress();
    }

    /**
     * Splits the throwable into a code and a message through ErrorMessages for the view.
     */
    private void onSubmitError(Throwable throwable) throws Throwable {
        if (view == null) return;
        view.showError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    private void onResult(DtdCommitOrderResult result) throws Throwable {
        if (view == null) return;

        view.showOrderResult(result);
    }

    @Override
    public void onDestroy() {
        // Dropping the view reference lets late callbacks see null and return without touching a
        // destroyed screen.
        view = null;
    }

    /**
     * showLoading is passed through so the view can tell a full-page load failure from a silent
     * refresh.
     */
    private void showError(boolean showLoading, Throwable throwable) throws Throwable {
        if (view == null) return;

        view.showResult(showLoading, ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    /**
     * The raw List from getHouseList is passed straight to showHouses without checking it for
     * empty.
     */
    private void onSitesLoaded(List list) throws Throwable {
        if (view == null) return;

        view.showHouses(list);
    }

    private void onComplete() throws Throwable {
        // Called once the house request completes, after onSitesLoaded has delivered the data.
        view.showLoading();
    }
}
