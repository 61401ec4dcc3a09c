/*
 * Fetches the community index for the logged-in user and hands it to an IndexView.
 * loadCommunityIndex sends the request through RxLife bound to the view's lifecycle owner. On
 * success the keeper list is cut to three entries before display. On failure the error is logged,
 * then reported with a server code when the failure is a ParseException. onDestroy clears the
 * view, and each callback checks for that.
 */
package com.eltenor.owner.bundle.community.presenter;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;
import com.eltenor.owner.base.db.entity.User;
import com.eltenor.owner.bundle.community.api.CommunityApi;
import com.eltenor.owner.bundle.community.bean.CommunityIndex;
import com.eltenor.owner.bundle.community.contract.IndexView;
import com.eltenor.owner.platform.user.UserManager;
import com.rxjava.rxlife.RxLife;
import com.meltevel.community.common.util.LogUtils;

import rxhttp.wrapper.exception.ParseException;

public class CommunityIndexPresenter implements Destroyable {
    private IndexView view;

    public CommunityIndexPresenter(IndexView view) {
        this.view = view;
    }

    public void loadCommunityIndex() {
        User user = UserManager.getInstance().getUser();
        if (user == null || view == null) {
            return;
        }
        // The request takes the user's punitId and ruid and has no loading indicator of its own.
        CommunityApi.getCommunity(user.getPunitId(), user.getRuid())
                .to(RxLife.toMain(view.getLifecycleOwner()))
                .subscribe(
                        this::onIndexLoaded,
                        this::onIndexError);
    }

    private void onIndexLoaded(CommunityIndex index) throws Throwable {
        if (view == null) {
            return;
        }
        // show at most three keepers
        if (index != null) {
            if (index.getKeeperList() != null) {
                if (index.getKeeperList().size() > 3) {
                    // subList gives a view of the first three entries, for example five keepers
                    // become entries 0 to 2, and that view replaces the list on the index.
                    index.setKeeperList(index.getKeeperList().subList(0, 3));
                }
            }
        }
        // Runs even when index is null, so the view must handle a null index.
        view.showIndex(index);
    }

    private void onIndexError(Throwable t) throws Throwable {
        // Logging happens before the view check, so failures are still logged after onDestroy.
        LogUtils.log(t.getMessage());
        if (view == null) {
            return;
        }
        if (t instanceof ParseException) {
            ParseException exception = (ParseException) t;
            view.showIndexError(exception.getErrorCode(), exception.getMessage());
        } else {
            view.showIndexError("", t.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
