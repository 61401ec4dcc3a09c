/*
 * Handles taps on the detail screen's action button by reading the button list the activity last
 * bound. With more than one entry it opens the action-choice dialog; with exactly one it runs that
 * entry's action directly, picked by its key.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;

import com.eltenor.owner.dialog.UrlOpener;

class ActionButtonClickListener implements View.OnClickListener {

	final WorkDetailActivity activity;

	ActionButtonClickListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		handleButtonClick(this, view);
	}

	private static final void handleButtonClick(ActionButtonClickListener clickListener, View view) {
		// A null or empty list does nothing, and a single key other than the three handled ones is
		// ignored as well.
		if (clickListener.activity.btnList != null && clickListener.activity.btnList.size() > 1) {
			clickListener.activity.showOpDialog();
		} else if (clickListener.activity.btnList != null && clickListener.activity.btnList.size() == 1) {
			switch (clickListener.activity.btnList.get(0).getKey()) {
				case "JOB_BTN_PAY":
					UrlOpener.open(clickListener.activity.getContext(), clickListener.activity.payUrl);
					break;
				case "JOB_BTN_CANCEL":
					clickListener.activity.cancelPresenter.cancelJob(clickListener.activity.jobId, clickListener.activity.punitId, "");
					break;
				case "JOB_BTN_EVALUATE":
					clickListener.activity.showCommentDialog();
					clickListener.activity.bt_op.setVisibility(View.GONE);
					break;
			}
		}
	}
}
