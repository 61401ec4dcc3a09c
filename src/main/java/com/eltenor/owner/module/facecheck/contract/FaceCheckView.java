package com.eltenor.owner.module.facecheck.contract;

import com.eltenor.owner.base.architecture.base.view.BaseView;
import com.eltenor.owner.bean.facecheck.FaceCheckRecord;

import java.util.List;

/**
 * Callbacks for the face check screen, on top of BaseView.
 */
public interface FaceCheckView extends BaseView {


    /**
     * Failures when starting a face check. The code is empty when the error is not a
     * ParseException.
     */
    void onError(String code, String error);

    /**
     * 开始加载记录时回调
     */
    void showFaceCheckRecordsLoading();

    /**
     * 人脸识别结果
     * @param result 结果
     */
    void onFaceCheckStarted(String result);

    /**
     * 显示人脸识别记录列表
     * @param records 识别记录
     */
    void showFaceCheckRecords(List<FaceCheckRecord> records);

    /**
     * 加载报错消息
     * @param refresh 刷新/加载更多
     * @param code 编码
     * @param message 错误消息
     */
    void onRecordsError(boolean refresh, String code, String message);
}
