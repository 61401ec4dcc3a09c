/*
 * Closes the rating dialog without submitting; the dismiss listener set in showCommentDialog then
 * brings the action button back and toggles the soft keyboard.
 */
package com.eltenor.owner.module.worklist;

import android.app.AlertDialog;
import android.view.View;

class CommentCancelClickListener implements View.OnClickListener {

	final WorkDetailActivity activity;
	final AlertDialog dialog;

	CommentCancelClickListener(WorkDetailActivity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		dismissDialog(this, view);
	}

	private static final void dismissDialog(CommentCancelClickListener clickListener, View view) {
		clickListener.dialog.dismiss();
	}
}
