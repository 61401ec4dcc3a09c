package com.eltenor.owner.mvp.contract;

import java.io.File;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * 脸部采集
 */
public interface FaceUploadContract extends Destroyable {

    /**
     * 上传人脸数据
     * @param activityCode 验证码
     * @param userName 用户名称
     * @param idCard 身份证号
     * @param imageFile 图片文件
     */
    void uploadFaceImage(String activityCode, String userName, String idCard,
                        File imageFile);
}
