package com.eltenor.owner.mvp.contract;

import java.io.File;
import java.util.List;

/**
 * 意见建议提交
 */
public interface FeedbackSubmitListener {

    /**
     * 提交内容
     * @param busiType 意见类型
     * @param content 反馈内容
     * @param contactName 联系人
     * @param contactPhone 联系电话
     * @param provinceString 省份信息
     * @param countyString 县域信息
     * @param voiceFile 语音文件
     * @param imageList 图片文件列表
     */
    void submitFeedback(int busiType, String content, String contactName, String contactPhone,
                        String provinceString, String countyString, File voiceFile,
                        List<File> imageList);
}
