package com.eltenor.owner.mvp.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;

/**
 * Receives the face upload result. Errors carry both a code and a message.
 */
public interface FaceUploadView extends BaseView {

    /**
     * 照片已上传
     */
    void onFaceUploaded(String uploadPath);

    /**
     * 照片上传错误
     * @param code 错误代码
     * @param errorMessage 错误信息
     */
    void showFaceUploadError(String code, String errorMessage);
}
