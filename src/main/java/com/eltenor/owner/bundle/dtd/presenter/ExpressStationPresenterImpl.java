/*
 * Drives an express-station order screen: it loads the user's houses and express-station service
 * sites, works out a service charge and submits an errand order that lists recipient codes per
 * site. Houses and sites are fetched as two merged requests, and each emitted list is routed by
 * the type of its first element. Each public method reads the current user from UserManager and
 * does nothing when either that user or the held view is missing. Submitting first runs the files
 * through ImageProcessor with a watermark, then flattens the chosen addresses into a JSON array
 * and posts the order through DtdApi. onDestroy clears view, so handlers that check for null drop
 * late results.
 */
package com.eltenor.owner.bundle.dtd.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceChargeRule;
import com.eltenor.owner.base.bean.em.dtd.DtdServiceSiteType;
import com.eltenor.owner.base.bean.entity.dtd.DtdCommitOrderResult;
import com.eltenor.owner.base.bean.entity.dtd.DtdReceiveAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.HouseSelectView;
import com.eltenor.owner.bundle.dtd.view.SubmitAddressView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;

/**
 * 快递
 */
public class ExpressStationPresenterImpl implements SubmitAddressView {

    /**
     * Set in the constructor and cleared by onDestroy; every callback except onComplete checks it
     * for null before using it.
     */
    private HouseSelectView view;

    public ExpressStationPresenterImpl(HouseSelectView view) {
        this.view = view;
    }

    @Override
    public void loadHousesAndServiceSites(boolean showLoading) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) return;

        // merge emits both lists in whatever order they arrive, so onSitesLoaded may be called
        // twice. An error from either request ends the stream and goes to showError, while
        // onComplete runs only after both requests complete.
        Observable
                .merge(
                        DtdApi.getHouseList(user.getPunitId()),
                        DtdApi.getServiceSiteList(user.getPunitId(), DtdServiceSiteType.ExpressStation.getValue())
                )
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

        // Runs before the checks below, so it also happens on the branches that then show a null
        // balance.
        view.showEmptyView();

        // A missing price shows a null balance before the quantity or rule is looked at.
        if (money == null) {
            view.showBalance(null);
            return;
        }

        // A missing or zero quantity shows a null balance rather than zero, whatever the rule is.
        if (quantity == null || quantity == 0) {
            view.showBalance(null);
            return;
        }

        // A zero price gives 0.0 before the rule is consulted.
        if (money == 0) {
            view.showBalance(0.d);
            return;
        }

        // Example with money 4.0 and quantity 5: Free gives 0.0, FixedAmount gives 4.0, and
        // VolumePay or SpecificationPay gives 20.0. A null or other rule leaves the balance as it
        // was.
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
                            List<DtdServiceAddress> serviceAddressList,
                            List<File> files) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) return;

        // The order is posted only from onSuccess, once the images have been processed with a
        // watermark; that callback's files replace the method's own list.
        new ImageProcessor.Builder(view.getViewContext(), files, new ImageCallback() {
            @Override
            public void onSuccess(List<File> files) {
                // The image step can finish after onDestroy; this guard stops a submit for a
                // screen that no longer exists.
                if (view == null) return;

                // A chosen bur sends only its id; otherwise only the typed name is sent, and the
                // other value is null.
                Long burId = receiveAddress.isChooseBur() ? receiveAddress.getBurId() : null;
                String burName = !receiveAddress.isChooseBur() ? receiveAddress.getBurName() : null;
                // Builds one JSON object per recipient code, each paired with its site id.
                // Example: two addresses with codes [A, B] and [C] give three entries, and the
                // size 3 is sent alongside the array.
                JSONArray serviceSiteArray = new JSONArray();
                // serviceAddressList and each address's code list are iterated directly, so
                // neither may be null here.
                for (DtdServiceAddress serviceAddress : serviceAddressList) {
                    for (String code : serviceAddress.getCodeList()) {
                        JSONObject child = new JSONObject();
                        child.put("siteId", serviceAddress.getSite().getId());
                        child.put("recipientCode", code);
                        serviceSiteArray.add(child);
                    }
                }
                DtdApi.submitErrandOrder(user.getPunitId(),
                        burId,
                        burName,
                        files,
                        subServiceType,
                        null,
                        serviceSiteArray.size(),
                        null,
                        buildingId,
                        unitId,
                        content,
                        serviceSiteArray
                )
                        .doOnSubscribe(disposable -> onSubmitting(disposable))
                        .doFinally(() -> onSubmitDone())
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(dtdCommitOrderResult -> onResult(dtdCommitOrderResult), throwable -> onSubmitError(throwable));
            }

            @Override
            public void onError(String error) {
                if (view == null) return;

                // Image failures show an empty code and a fixed message, then hide any progress
                // indicator.
                view.showError("", "图片上传失败");
                view.onHideProgress();
            }
        })
                .withWatermark(true)
                .build();
    }

    @Override
    public void onDestroy() {
        // Clearing view makes the guarded callbacks return early once the screen is gone.
        view = null;
    }

    private void showError(boolean showLoading, Throwable throwable) throws Throwable {
        if (view == null) return;

        // showLoading lets the view tell a full-page load failure apart from a refresh.
        view.showResult(showLoading, ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }

    private void onSitesLoaded(List list) throws Throwable {
        if (view == null) return;
        // An empty list gives no element to check the type of, so it is ignored and that part of
        // the screen is not updated.
        if (list == null || list.isEmpty()) {
            return;
        }
        // House lists and site lists share this handler; the first element's type decides which
        // view method receives the whole list.
        if (list.get(0) instanceof House) {
            view.showHouses(list);
        } else if (list.get(0) instanceof DtdServiceSite) {
            view.showServiceSites(list);
        }
    }

    private void onComplete() throws Throwable {
        // Called once both merged requests have completed.
        view.showLoading();
    }

    private void onResult(DtdCommitOrderResult result) throws Throwable {
        if (view == null) return;

        view.showOrderResult(result);
    }

    private void onSubmitting(Disposable disposable) throws Throwable {
        if (view == null) return;
        // Runs from doOnSubscribe so the submitting message shows as the request starts; doFinally
        // later hides it through onSubmitDone.
        view.onShowProgress(view.getViewContext().getString(R.string.submitting));
    }

    private void onSubmitDone() throws Throwable {
        if (view == null) return;
        view.onHideProgress();
    }

    private void onSubmitError(Throwable throwable) throws Throwable {
        if (view == null) return;
        // The throwable is split into a code and a message through ErrorMessages.
        view.showError(ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));
    }
}
