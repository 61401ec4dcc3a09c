/*
 * Loads two kinds of data for a house detail screen and hands them to a HouseDetailView. Common
 * unit information comes through a callback-based repository, and the unit's service evaluation
 * comes through an Rx request bound to the view's lifecycle owner. Both requests read the current
 * user from UserManager and use its unit id. The view field is the only shared state: onDestroy
 * nulls it, and every entry point and callback checks it first, so a response that arrives after
 * destruction is dropped.
 */
package com.eltenor.owner.presenter;

import com.alibaba.fastjson.JSON;
import com.eltenor.owner.R;
import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.base.architecture.bean.ResponseBean;
import com.eltenor.owner.base.architecture.transfer.callback.ResponseCallback;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.house.PunitServiceEvaluate;
import com.eltenor.owner.bo.house.HouseCommonInfoBO;
import com.eltenor.owner.house.view.HouseDetailView;
import com.eltenor.owner.house.view.HouseView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.exception.ParseException;

public class HouseInfoPresenter implements HouseView {

    /**
     * Callback-style client used only for the common-info request; the evaluation request goes
     * through the static Rx api.PunitApi instead.
     */
    private com.eltenor.owner.request.PunitApi houseRepository;
    private HouseDetailView view;

    public HouseInfoPresenter(HouseDetailView view) {
        this.view = view;
        houseRepository = com.eltenor.owner.request.PunitApi.getInstance();
    }

    @Override
    public void loadPunitCommonInfo(final boolean loading) {
        if (this.view == null) return;
        User user = UserManager.getInstance().getUser();
        // With no logged-in user no request is sent, and the get_failure string is reported
        // through the same showEvaluateResult call that the failure callback uses.
        if (user == null) {
            view.showEvaluateResult(loading, view.getViewContext().getString(R.string.get_failure));
            return;
        }
        // The loading flag wraps the request: when true, the view is cleared to its empty state
        // now, and showEvaluateEmpty is called after a successful showCommonInfo.
        if (loading) {
            this.view.showEmpty();
        }
        houseRepository.getPunitCommonInfo(user.getRuid(), user.getPunitId(), new ResponseCallback() {
            @Override
            public void onFailure(Exception e) {
                if (HouseInfoPresenter.this.view == null) return;
                HouseInfoPresenter.this.view.showEvaluateResult(loading,e!=null?e.getMessage():HouseInfoPresenter.this.view.getViewContext().getString(R.string.get_failure));
            }

            @Override
            public void onSuccess(String result) {
                if (HouseInfoPresenter.this.view == null) return;
                final ResponseBean bean = ResponseBean.get(result);
                if (bean == null) {
                    // A result that ResponseBean cannot turn into a bean goes to onFailure(null),
                    // which falls back to the get_failure string.
                    onFailure(null);
                    return;
                }
                if (bean.isSuccess()) {
                    HouseCommonInfoBO bo = JSON.parseObject(bean.getData(), HouseCommonInfoBO.class);
                    HouseInfoPresenter.this.view.showCommonInfo(bo);
                    if (loading){
                        HouseInfoPresenter.this.view.showEvaluateEmpty();
                    }
                } else {
                    // A non-success bean produces an exception with an empty message, so the view
                    // receives an empty string rather than the server's message.
                    onFailure(new Exception(""));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void loadServiceEvaluate() {
        User user = UserManager.getInstance().getUser();
        if (user == null || view == null) {
            return;
        }
        // RxLife.toMain ties the subscription to the lifecycle owner and runs both handlers on the
        // main thread.
        PunitApi.getPunitServiceEvaluate(view.getLifecycleOwner(), user.getPunitId())
                .to(RxLife.toMain(this.view.getLifecycleOwner()))
                .subscribe(punitServiceEvaluate -> {
                    showEvaluate(punitServiceEvaluate);
                },throwable -> {
                    showEvaluateError(throwable);
                });
    }

    private void showEvaluate(PunitServiceEvaluate punitServiceEvaluate) throws Throwable {
        if (view != null){
            view.showEvaluate(punitServiceEvaluate);
        }
    }
    /**
     * A ParseException's getErrorCode() value is passed with its message. Any other throwable passes an empty
     * string in that place.
     */
    private void showEvaluateError(Throwable throwable) throws Throwable {
        if (view != null){
            if (throwable instanceof ParseException) {
                ParseException pe = (ParseException) throwable;
                view.showTitle(pe.getErrorCode(),pe.getMessage());
            } else {
                view.showTitle("",throwable.getMessage());
            }
        }
    }
}
