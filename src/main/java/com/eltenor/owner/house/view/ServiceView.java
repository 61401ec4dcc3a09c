package com.eltenor.owner.house.view;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * Service screen contract. getSelectedId is the only method that reads state back from the view.
 */
public interface ServiceView extends Destroyable {
    void showTabIndex(int index);

    void showCount(int count);

    void showLoadingDialog();

    void hideRefresh();

    void showNoData();

    void showRetry();

    void setRefreshing(boolean refreshing);

    String getSelectedId();

    void setEnabled(boolean enabled);

    void showContent();
}
