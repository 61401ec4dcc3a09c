/*
 * Base class for handlers of a scanned string. The activity, the raw scan text and the progress
 * callback are fixed at construction. Subclasses decide in canHandle whether the text is theirs,
 * and then act on it in execute. Callers are expected to call canHandle first, because a subclass
 * may prepare state there that execute needs.
 */
package com.eltenor.owner.platform.scan.action;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 扫描相关行为
 */
public abstract class BaseScanAction {

    private AppCompatActivity activity;
    private String data;
    private ProgressListener2 callback;

    public AppCompatActivity getActivity() {
        return activity;
    }

    public String getData() {
        return data;
    }

    public ProgressListener2 getCallback() {
        return callback;
    }

    /**
     * 扫描返回操作
     * @param activity AppCompatActivity
     * @param data 扫描字符串
     * @param callback ProgressListener2
     */
    public BaseScanAction(AppCompatActivity activity, String data, ProgressListener2 callback) {
        this.activity = activity;
        this.data = data;
        this.callback = callback;
    }

    /**
     * 扫描操作
     */
    public abstract void execute();

    /**
     * 是否可以处理
     * @return true / false
     */
    public abstract boolean canHandle();

    /**
     * 进度回调
     */
    public interface ProgressListener2 {

        /**
         * 隐藏进度
         */
        void onHideProgress();

    }


}
