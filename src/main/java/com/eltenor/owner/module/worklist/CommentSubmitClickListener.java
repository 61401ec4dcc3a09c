/*
 * Sends the rating and the comment text to the evaluate presenter, then closes the dialog.
 */
package com.eltenor.owner.module.worklist;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

class CommentSubmitClickListener implements View.OnClickListener {

	final WorkDetailActivity activity;
	final EditText text;
	final AlertDialog dialog;

	CommentSubmitClickListener(WorkDetailActivity activity, EditText text, AlertDialog dialog) {
		this.activity = activity;
		this.text = text;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View view) {
		submitComment(this, view);
	}

	private static final void submitComment(CommentSubmitClickListener clickListener, View view) {
		// The score is the activity's shared field, reset to 5 when the dialog is built and
		// updated by the rating bar, and is sent as a string such as "4"; the comment is trimmed
		// first.
		clickListener.activity.evaluatePresenter
				.evaluateWork(clickListener.activity.jobId, clickListener.activity.punitId, clickListener.activity.score + "", clickListener.text.getText().toString().trim());
		clickListener.dialog.dismiss();
	}
}
