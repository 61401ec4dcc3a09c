/*
 * Opens the photo preview at the first picture when the cover image is tapped.
 */
package com.eltenor.owner.module.worklist;

import android.view.View;

class PhotoPreviewClickListener implements View.OnClickListener {

	final WorkDetailActivity activity;

	PhotoPreviewClickListener(WorkDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View view) {
		openPhotos(this, view);
	}

	private static final void openPhotos(PhotoPreviewClickListener clickListener, View view) {
		// photoUrls is filled only when a loaded detail carries pictures, so a null or empty list
		// makes the tap do nothing.
		if (clickListener.activity.photoUrls == null || clickListener.activity.photoUrls.size() <= 0) {
			return;
		}
		clickListener.activity.openPhotoPreview(0, clickListener.activity.photoUrls);
	}
}
