/*
 * View callbacks for batch entry: photos to upload and photo validation errors.
 */
package com.eltenor.owner.member.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

public interface PeopleBatchView extends BaseView {
    void uploadPhotos(String[] photos);

    void showPhotoError(String message);
}
