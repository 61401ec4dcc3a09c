package com.eltenor.owner.module.facecheck.contract;

import com.eltenor.owner.base.architecture.base.lifecycle.Destroyable;

/**
 * 人脸登记
 */
public interface FaceCheckPresenter extends Destroyable {

    /**
     * 加载人脸登记记录
     * @param loadMore 是否加载更多数据
     */
    void loadFaceCheckRecords(boolean loadMore);


    /**
     * 开始人脸识别操作
     * @param punitId 小区配置ID
     * @param houseId 房屋ID
     * @param userId 人员ID
     */
    void startFaceCheck(Long punitId, Long houseId, Long userId);
}
