/*
 * Handles the title bar's filter button as a toggle: a visible panel slides out, otherwise a new
 * SearchCarPoolLayout is built, given a SearchConfirmListener, placed in the container and slid
 * in.
 */
package com.eltenor.owner.module.car.activity;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.ViewAnimator;
import com.eltenor.owner.base.widget.TitleBarBuilder;
import com.eltenor.owner.module.car.layout.SearchCarPoolLayout;

class SearchToggleListener implements TitleBarBuilder.TitleBarBuilderRightListener {

    final CarPoolDetailActivity activity;

    SearchToggleListener(CarPoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.mSearchCarPoolLayout.getVisibility() == View.VISIBLE) {
            ViewAnimator.hideWithAnim(activity.mSearchCarPoolLayout, R.anim.slide_search_car_pool_out);
        } else {
            // Clearing the container first keeps one panel in it, so the previous input is
            // discarded each time the panel opens.
            activity.mSearchCarPoolLayout.removeAllViews();
            SearchCarPoolLayout layout = new SearchCarPoolLayout(activity);
            layout.getConfirm().setOnClickListener(new SearchConfirmListener(this, layout));
            activity.mSearchCarPoolLayout.addView(layout.getRootView());
            ViewAnimator.showWithAnim(activity.mSearchCarPoolLayout, R.anim.slide_search_car_pool_in);
        }
    }
}
