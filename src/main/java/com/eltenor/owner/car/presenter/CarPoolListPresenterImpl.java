/*
 * Loads the signed-in user's car pools through an RxJava chain and forwards the list, a loading
 * indicator and errors to a CarPoolListView. The view is held until onDestroy clears it, and every
 * callback checks it for null first, so results arriving after teardown are dropped. RxLife binds
 * the subscription to the view's lifecycle owner and delivers results on the main thread.
 */
package com.eltenor.owner.car.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.api.CarPoolApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.carpool.CarPool;
import com.eltenor.owner.car.contract.CarPoolListPresenter;
import com.eltenor.owner.car.contract.CarPoolListView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;
import rxhttp.wrapper.exception.ParseException;

public class CarPoolListPresenterImpl implements CarPoolListPresenter {
    private CarPoolListView view;

    public CarPoolListPresenterImpl(CarPoolListView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void loadCarPools(boolean show) {
        User user = UserManager.getInstance().getUser();
        // Without a view or a user nothing is requested, so neither the loading nor the error
        // callbacks fire.
        if (null == view || null == user) {
            return;
        }

        Long punitId = user.getPunitId();
        String mobile = user.getMobile();

        // The show flag reaches every stage: it gates the progress indicator at subscribe and in
        // doFinally, and it is passed back with any error.
        CarPoolApi.listCarPools(view.getLifecycleOwner(), punitId, mobile)
                .doOnSubscribe(disposable -> showLoading(show, disposable))
                .doFinally(() -> hideLoading(show))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::handleResult, e -> handleError(show, e));
    }

    private void showLoading(boolean show, Disposable disposable) throws Throwable {
        if (null != view && show) {
            view.onShowProgress(view.getViewContext().getString(R.string.geting));
        }
    }

    private void hideLoading(boolean show) throws Throwable {
        if (null != view && show) {
            view.onHideProgress();
        }
    }

    private void handleResult(List<CarPool> result) throws Throwable {
        if (null == view) {
            return;
        }
        view.showCarPools(result);
        // onLoadFinished follows showCarPools only on success; the error path ends with
        // showLoadError instead.
        view.onLoadFinished();
    }

    private void handleError(boolean show, Throwable e) throws Throwable {
        if (null != view) {
            // For a ParseException, its getErrorCode() value is passed as the error code. Any other error
            // passes an empty code with its message.
            if (e instanceof ParseException) {
                ParseException parseException = (ParseException) e;
                view.showLoadError(show, parseException.getErrorCode(), parseException.getMessage());
            } else {
                view.showLoadError(show, "", e.getMessage());
            }
        }
    }

}
