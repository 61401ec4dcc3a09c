/*
 * Compresses a list of image files, adding a logo watermark on request, and reports through an
 * ImageCallback. Callers set options on the Builder; build() creates the processor, and its
 * constructor starts processing at once. With a watermark it uses ImageCompressor and the logo id
 * stored in AppInitializer; without one it uses ImageUtils2.compress. Early exits handle a missing
 * callback, an empty list and an unset logo.
 */
package com.meltevel.community.image;

import android.content.Context;

import com.meltevel.community.common.util.ImageCompressor;
import com.meltevel.community.common.util.ImageUtils2;
import com.meltevel.community.common.util.LogUtils;
import com.meltevel.community.init.AppInitializer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @function：图片处理器
 */
public class ImageProcessor {
    private Context context;
    private boolean watermark;
    private List<File> files;
    private ImageCallback callback;

    private ImageProcessor(final Builder builder) {
        this.context = builder.context;
        this.watermark = builder.watermark;
        this.files = builder.files;
        this.callback = builder.callback;

        // Processing starts inside the constructor, so calling build() is what triggers the work.
        process();
    }

    /**
     * 开始处理图片
     */
    private void process() {
        // Without a callback there is nowhere to report results, so it only logs and does nothing
        // else.
        if(callback == null) {
            LogUtils.log("callback回调都不传，就不要调用我啦。");
            return;
        }
        // Null or empty input succeeds immediately with a new empty list, and no compression runs.
        if(null == this.files || this.files.isEmpty()) {
            callback.onSuccess(new ArrayList<>());
            return;
        }
        if(this.watermark) {// 加水印
            // A logoResId of 0 means no logo was set; the original files are then reported as a
            // success, without a watermark and without compression.
            if (0 == AppInitializer.logoResId) {
                LogUtils.log("先调用CommonAs.initWaterMarkLogo()方法初始化LOGO图片再操作。"); // 需要用户初始化
                callback.onSuccess(this.files);
                return;
            }
            new ImageCompressor(this.context, AppInitializer.logoResId, new ImageCompressor.CompressListener() {
                // 处理完成回调
                @Override
                public void onSuccess(ArrayList<File> imgLists) {
                    callback.onSuccess(imgLists);
                }

                // 处理出错
                @Override
                public void onFailure() {
                    callback.onError("添加水印失败");
                }
            }).compress(new ArrayList<>(this.files));
        } else {// 不加水印
            // This path sets no failure hook, so onError can only come from the watermark path.
            ImageUtils2.compress(this.context, this.files, new ImageUtils2.CompressCallback() {
                @Override
                public void onSuccess(List<File> list) {
                    callback.onSuccess(list);
                }
            });
        }
    }

    public static final class Builder {
        private Context context;
        private boolean watermark;
        private List<File> files;
        private ImageCallback callback;

        // 构造函数
        public Builder(Context context, List<File> files, ImageCallback callback) {
            this.context = context;
            this.files = files;
            this.callback = callback;
        }

        /**
         * The watermark is off unless this is called with true.
         */
        public Builder withWatermark(boolean watermark) {
            this.watermark = watermark;
            return this;
        }

        public ImageProcessor build() {
            return new ImageProcessor(this);
        }
    }
}
