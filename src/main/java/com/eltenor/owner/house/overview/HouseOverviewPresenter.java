/*
 * Loads one page of house promotions for the logged-in user's unit as an RxJava stream and passes
 * the items or an error code and message to a PlView. loadPls builds the stream from PunitApi and
 * shows loading when subscribed. RxLife binds the stream to the view's lifecycle owner. The
 * private helpers read the view field into a local first and skip work once onDestroy has nulled
 * it.
 */
package com.eltenor.owner.house.overview;

import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.base.api.error.ErrorMessages;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.feature.house.view.pl.PlPresenter;
import com.eltenor.owner.feature.house.view.pl.PlView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class HouseOverviewPresenter implements PlPresenter {

    private PlView view;

    public HouseOverviewPresenter(PlView view) {
        this.view = view;
    }

    private void showItems(List items) throws Throwable {
        // Copying the field to a local means a later onDestroy cannot null the view between the
        // check and the call.
        PlView lv = this.view;
        if (lv == null) {
            return;
        }
        lv.showPls(items);

    }

    private void showError(Throwable t) throws Throwable {
        PlView lv = this.view;
        if (lv == null) {
            return;
        }
        // ErrorMessages derives both the code and the readable message from the same throwable.
        lv.showPlError(
                ErrorMessages.getErrorCode(t)
                , ErrorMessages.getErrorMessage(t)
        );
    }

    private void showLoading(boolean show, Disposable d) throws Throwable {
        PlView lv = this.view;
        if (lv == null) {
            return;
        }
        if (show) {
            lv.showPlLoading();
        }
    }

    @Override
    public void loadPls(boolean showLoading, int page) {
        PlView lv = this.view;
        if (lv == null) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            // With no logged-in user, the error is reported with an empty code and a fixed
            // message, and no request is made.
            lv.showPlError("", "请求失败");
            return;
        }

        Long punitId = user.getPunitId();
        // doOnSubscribe shows loading when the subscription starts. RxLife.toMain ties the
        // subscription to the view's lifecycle owner and delivers results on the main thread.
        PunitApi.listHousePromotions(view.getLifecycleOwner(), punitId, page)
                .doOnSubscribe(d -> showLoading(showLoading, d))
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        h -> showItems(h),
                        e -> showError(e)
                );


    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
