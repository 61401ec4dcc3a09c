/*
 * Backs the appointment form for an errand order: it loads the user's houses and service sites,
 * computes the fee to display, and submits the appointment. Submission takes two stages. First
 * ImageProcessor processes the chosen image files with a watermark, and only its success callback
 * then builds and sends the order request, with progress shown on subscribe and hidden in
 * doFinally. Houses and sites come from two requests merged into one stream, and each result list
 * is routed by the type of its first element. onDestroy clears the view reference, and most
 * callbacks check it.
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
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.api.DtdApi;
import com.eltenor.owner.bundle.dtd.view.AppointmentView;
import com.eltenor.owner.bundle.dtd.view.ServiceSiteView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.List;

public class DtdSubmitPresenter implements AppointmentView {

    private ServiceSiteView view;

    public DtdSubmitPresenter(ServiceSiteView view) {
        this.view = view;
    }

    @Override
    public void submitAppointment(DtdReceiveAddress address,
                                  DtdServiceSite site,
                                  Long serviceId,
                                  Double count,
                                  Long dateId,
                                  Long timeRange,
                                  String remark,
                                  List<File> images) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        /**
         * 上传图片
         */
        new ImageProcessor.Builder(view.getViewContext(), images, new ImageCallback() {

            // dataList is the processed image list, and it is what gets sent, not the images
            // argument.
            @Override
            public void onSuccess(List<File> dataList) {
                if (view == null) {
                    return;
                }
                /**
                 * 判断是选择的上门地址还是手动输入的上门地址
                 */
                Long burId = address.isChooseBur() ? address.getBurId() : null;
                // Together with burId, exactly one of the two is non-null: a chosen address sends
                // its id and no text, and a typed address sends its name as free text and no id.
                String address2 = (!address.isChooseBur()) ? address.getBurName() : null;
                /**
                 * 服务站点
                 */
                JSONArray stations = new JSONArray();
                // The stations array holds one entry built from the selected site, with its id as
                // siteId and its address as recipientCode, so stations.size() below is 1.
                JSONObject object;
                object = new JSONObject();
                object.put("siteId", site.getId());
                object.put("recipientCode", site.getAddress());
                stations.add(object);

                // Arguments are positional; the sixth is sent as null, and the station count comes
                // from the array size.
                DtdApi.submitErrandOrder(user.getPunitId(),
                        burId,
                        address2,
                        dataList,
                        serviceId,
                        null,
                        stations.size(),
                        count,
                        dateId,
                        timeRange,
                        remark,
                        stations)
                        .doOnSubscribe(disposable -> showSubmittingProgress(disposable))
                        .doFinally(() -> hideSubmittingProgress())
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(data -> onSubmitSuccess(data), throwable -> onSubmitError(throwable));

            }

            @Override
            public void onError(String msg) {
                if (view == null) {
                    return;
                }
                // On a processing failure, the view gets an empty error code with a fixed message
                // and any progress is hidden; the order request is never made.
                view.showError("", "图片上传失败");
                view.onHideProgress();
            }

            /**
             * 显示提交进度
             */
            private void showSubmittingProgress(Disposable disposable) throws Throwable {
                if (view != null) {
                    view.onShowProgress(view.getViewContext().getString(R.string.submitting));
                }
            }

            /**
             * 隐藏提交进度
             */
            private void hideSubmittingProgress() throws Throwable {
                if (view != null) {
                    view.onHideProgress();
                }
            }

            /**
             * 预约提交成功
             */
            private void onSubmitSuccess(DtdCommitOrderResult data) throws Throwable {
                if (view != null) {
                    view.showOrderResult(data);
                }
            }

            /**
             * 预约提交失败
             */
            private void onSubmitError(Throwable e) throws Throwable {
                if (view != null) {
                    view.showError(ErrorMessages.getErrorCode(e), ErrorMessages.getErrorMessage(e));
                }
            }
        }).withWatermark(true).build();
    }


    @Override
    public void loadHousesAndServiceSites(boolean loading) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }
        // merge emits each request's list as it arrives, in either order, so onSitesLoaded may run
        // twice. An error from either request ends the stream through onSiteLoadError, and the
        // completion callback then does not run.
        Observable
                .merge(//获取上门地址
                        DtdApi.getHouseList(user.getPunitId()),
                        DtdApi.getServiceSiteList(user.getPunitId(), DtdServiceSiteType.Shop.getValue()))  //获取服务站点
                .doOnSubscribe(disposable -> showSiteLoading(loading, disposable))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(combineResult -> onSitesLoaded(combineResult),
                        throwable -> onSiteLoadError(loading, throwable),
                        () -> onSiteLoadFinished());

    }

    /**
     * Runs only after both requests have completed without error.
     */
    private void onSiteLoadFinished() throws Throwable {
        view.showLoading();
    }

    private void onSiteLoadError(boolean loading, Throwable throwable) throws Throwable {
        if (view == null) {
            return;
        }
        view.showResult(loading, ErrorMessages.getErrorCode(throwable), ErrorMessages.getErrorMessage(throwable));

    }

    private void onSitesLoaded(List data) throws Throwable {
        if (null == view) {
            return;
        }
        // An empty list has no element to inspect, so it is ignored and the view keeps what it
        // showed before.
        if (data == null || data.isEmpty()) {
            return;
        }
        // 判断返回的数据是上门地址还是服务站点
        if (data.get(0) instanceof House) {
            view.showHouses(data);
        } else if (data.get(0) instanceof DtdServiceSite) {
            view.showServiceSites(data);
        }
    }

    private void showSiteLoading(boolean loading, Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }

        // showLoadingPage is called only when loading is true.
        if (loading) {
            view.showLoadingPage();
        }
    }

    /**
     * 计算并展示服务费用
     */
    @Override
    public void calculateCharge(DtdServiceChargeRule rule, Double price, Integer count) {
        User user = UserManager.getInstance().getUser();
        // 有某一个为空，不用触发
        if (view == null || user == null) {
            return;
        }
        // Called before any balance on every path that passes the null checks.
        view.showEmptyView();

        if (price == null) {
            /**
             * default price null
             */
            view.showBalance(null);
            return;
        }

        // count == 0 unboxes count after the null check, so 0 is treated like a missing count.
        if (count == null || count == 0) {
            /**
             * 个数为空置为空
             */
            view.showBalance(null);
            return;
        }
        // A zero price shows 0 whatever the rule.
        if (price == 0) {
            view.showBalance(0d);
            return;
        }

        // For price 12.5 and count 3: Free shows 0, FixedAmount shows 12.5 and ignores count, and
        // VolumePay or SpecificationPay shows 37.5. A null rule or any other rule shows no balance
        // after showEmptyView.
        if (rule == DtdServiceChargeRule.Free) {
            view.showBalance(0d);
        } else if (rule == DtdServiceChargeRule.FixedAmount) {
            view.showBalance(price);
        } else if (rule == DtdServiceChargeRule.VolumePay || rule == DtdServiceChargeRule.SpecificationPay) {
            view.showBalance(price * count);
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }


}
