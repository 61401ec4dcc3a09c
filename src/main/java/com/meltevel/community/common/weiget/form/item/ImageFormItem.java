package com.meltevel.community.common.weiget.form.item;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.meltevel.community.common.weiget.pictureselector.adapter.GridImageAdapter;

import java.util.List;

/**
 * Image row of a form: a grid of picked images (four a row) with an "add" tile. Picks come from
 * the gallery of the given activity; the callback gets every new pick list.
 */
public class ImageFormItem extends FormItem {

    private static final int SPAN_COUNT = 4;

    private final AppCompatActivity activity;
    private final OnResultCallbackListener<LocalMedia> resultCallback;
    private String label;
    private int maxSelectNum = 9;
    private GridImageAdapter adapter;

    public ImageFormItem(AppCompatActivity activity, OnResultCallbackListener<LocalMedia> resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    @Override
    public Type getType() {
        return Type.Photo;
    }

    public String getLabel() {
        return label;
    }

    public ImageFormItem setTitle(String title) {
        this.label = title;
        return this;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public ImageFormItem setMaxCount(int maxCount) {
        this.maxSelectNum = maxCount;
        return this;
    }

    public int getSpanCount() {
        return SPAN_COUNT;
    }

    /**
     * Picks always come from the gallery here, never straight from the camera.
     */
    public boolean isCameraMode() {
        return false;
    }

    /**
     * No images are shown before the first pick.
     */
    public List<LocalMedia> getImageList() {
        return null;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    /**
     * Picks run from the activity, not from a fragment.
     */
    public Fragment getFragment() {
        return null;
    }

    public GridImageAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(GridImageAdapter adapter) {
        this.adapter = adapter;
    }

    public OnResultCallbackListener<LocalMedia> getResultCallback() {
        return resultCallback;
    }
}
