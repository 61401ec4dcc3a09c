/*
 * Drives the article publish screen for the current user. loadHouses requests the house list, and
 * publish processes the chosen images before submitting the item release. Both report back through
 * the HouseListView. Every callback checks the view first, because onDestroy clears it and any
 * results that arrive later are dropped. A ParseException passes its error code to the view, and
 * any other error passes an empty code.
 */
package com.eltenor.owner.module.article.presenter;

import com.eltenor.owner.R;
import com.eltenor.owner.api.ItemsReleaseApi;
import com.eltenor.owner.api.PunitApi;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bean.ArticleItem;
import com.eltenor.owner.base.architecture.bean.House;
import com.eltenor.owner.module.article.contract.ArticlePublishView;
import com.eltenor.owner.module.article.contract.HouseListView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.image.ImageCallback;
import com.meltevel.community.image.ImageProcessor;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.exception.ParseException;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ArticlePresenter implements ArticlePublishView {
    private HouseListView view;

    public ArticlePresenter(HouseListView view) {
        this.view = view;
    }

    /**
     * 加载房屋信息
     */
    @Override
    public void loadHouses() {
        // Both requests need the logged-in user's punit id and ruid. Without a user or a view
        // nothing is requested and no progress is shown.
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // doOnSubscribe shows the loading progress, and doFinally hides it whether the request
        // succeeds, fails or is disposed. RxLife binds the subscription to the view's lifecycle
        // owner.
        PunitApi.listHouses(view.getLifecycleOwner(), user.getPunitId(), user.getRuid())
                .doOnSubscribe(this::showLoading)
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(this::handleHouses, this::handleLoadError);
    }

    /**
     * 发布物品信息
     */
    @Override
    public void publish(Date time, int category, String remark, List<ArticleItem> items,
                        List<File> images) {
        User user = UserManager.getInstance().getUser();
        if (view == null || user == null) {
            return;
        }

        // A null image list becomes an empty one, so the image processor always receives a list.
        if (images == null) {
            images = new ArrayList<>();
        }

        // Progress shown here is hidden either by doFinally after the release request or in
        // onError when image processing fails.
        view.onShowProgress(view.getViewContext().getString(R.string.committing));

        // Images are processed with a watermark first. Only onSuccess submits the release, and it
        // sends the processed files rather than the originals.
        new ImageProcessor.Builder(view.getViewContext(), images, new ImageCallback() {
            @Override
            public void onSuccess(List<File> files) {
                ItemsReleaseApi.addItemsRelease(view.getLifecycleOwner(), user.getPunitId(),
                        user.getRuid(), time, category, remark, items, files)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(ArticlePresenter.this::hideProgress)
                        .to(RxLife.toMain(view.getLifecycleOwner()))
                        .subscribe(ArticlePresenter.this::showSuccess, ArticlePresenter.this::showError);
            }

            @Override
            public void onError(String errorMessage) {
                if (view == null) {
                    return;
                }

                // An image processing failure is reported with an empty code and a fixed message,
                // and the release is never sent.
                view.showPublishError("", "图片上传失败");
                view.onHideProgress();
            }
        }).withWatermark(true).build();
    }

    private void handleHouses(List<House> houses) throws Throwable {
        if (view == null) {
            return;
        }

        view.showHouses(houses);
    }

    private void handleLoadError(Throwable e) throws Throwable {
        if (view == null) {
            return;
        }

        // A ParseException supplies its own error code. Any other error is passed with an empty
        // code and its message.
        if (!(e instanceof ParseException)) {
            view.showLoadError("", e.getMessage());
        } else {
            ParseException ex = (ParseException) e;
            view.showLoadError(ex.getErrorCode(), ex.getMessage());
        }
    }

    private void showLoading(Disposable disposable) throws Throwable {
        if (view == null) {
            return;
        }

        view.onShowProgress(view.getViewContext().getString(R.string.geting));
    }

    private void hideLoading() throws Throwable {
        if (view == null) {
            return;
        }

        view.onHideProgress();
    }

    private void hideProgress() throws Throwable {
        if (view == null) {
            return;
        }

        view.onHideProgress();
    }

    private void showSuccess(String message) throws Throwable {
        if (view == null) {
            return;
        }

        view.showPublishSuccess(message);
    }

    private void showError(Throwable e) throws Throwable {
        if (view == null) {
            return;
        }

        if (!(e instanceof ParseException)) {
            view.showPublishError("", e.getMessage());
        } else {
            ParseException ex = (ParseException) e;
            view.showPublishError(ex.getErrorCode(), ex.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the view turns every pending callback into a no-op.
        this.view = null;
    }
}
