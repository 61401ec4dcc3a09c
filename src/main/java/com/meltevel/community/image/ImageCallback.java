/*
 * Receives the processed files or an error message from ImageProcessor.
 */
package com.meltevel.community.image;

import java.io.File;
import java.util.List;

public interface ImageCallback {
    // 图片处理结果回调
    void onSuccess(List<File> files);
    // 图片处理失败
    void onError(String msg);
}
