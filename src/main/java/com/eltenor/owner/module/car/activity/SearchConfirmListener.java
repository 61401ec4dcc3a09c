/*
 * Applies the filter panel. It reads five trimmed text fields from the SearchCarPoolLayout and
 * stores them in the activity's search fields. It then restarts paging at page 1 with loadMode 0,
 * so the reply replaces the list, sends searchDetails and slides the panel out. The activity is
 * reached through the SearchToggleListener that created this listener.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.ViewAnimator;
import com.eltenor.owner.module.car.layout.SearchCarPoolLayout;

class SearchConfirmListener implements View.OnClickListener {

    final SearchToggleListener toggleListener;
    final SearchCarPoolLayout layout;

    SearchConfirmListener(SearchToggleListener toggleListener, SearchCarPoolLayout layout) {
        this.toggleListener = toggleListener;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        // Boxes map to search fields by position: car-no to searchName, frame to searchPhone,
        // brand to searchCarNo, color to searchOwner and series to searchRoom.
        String carNo = layout.getCarNoEdit().getText().toString().trim();
        String carFrame = layout.getCarFrameEdit().getText().toString().trim();
        String carBrand = layout.getCarBrandEdit().getText().toString().trim();
        String carOwner = layout.getCarColorEdit().getText().toString().trim();
        String carRoom = layout.getCarSeriesEdit().getText().toString().trim();

        toggleListener.activity.searchName = carNo;
        toggleListener.activity.searchPhone = carFrame;
        toggleListener.activity.searchCarNo = carBrand;
        toggleListener.activity.searchOwner = carOwner;
        toggleListener.activity.searchRoom = carRoom;

        toggleListener.activity.pageIndex = 1;
        toggleListener.activity.loadMode = 0;
        toggleListener.activity.loading = true;
        // carFrame and carOwner equal the searchPhone and searchOwner just stored, so the request
        // matches the stored filters; statistics are not reloaded here.
        toggleListener.activity.presenter.searchDetails(
                toggleListener.activity.ruid,
                toggleListener.activity.punitId,
                toggleListener.activity.cardPoolId,
                toggleListener.activity.searchName,
                carFrame,
                toggleListener.activity.searchCarNo,
                carOwner,
                toggleListener.activity.searchRoom,
                toggleListener.activity.searchStatus,
                toggleListener.activity.pageIndex
        );

        ViewAnimator.hideWithAnim(toggleListener.activity.mSearchCarPoolLayout, R.anim.slide_search_car_pool_out);
    }
}
