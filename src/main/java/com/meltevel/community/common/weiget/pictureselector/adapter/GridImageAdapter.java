package com.meltevel.community.common.weiget.pictureselector.adapter;

import android.content.Context;

import com.eltenor.owner.base.architecture.widget.AppPicturePhotoAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked images with delete buttons and an "add" tile while more may be picked; the
 * AppPicturePhotoAdapter grid, set up from its constructor.
 */
public class GridImageAdapter extends AppPicturePhotoAdapter {

    public GridImageAdapter(Context context, AddClickListener addClickListener) {
        super(context);
        setAddListener(addClickListener);
    }

    /**
     * Shows a copy of the list (later picks do not change the caller's list).
     */
    public void setList(List<LocalMedia> list) {
        setMediaList(new ArrayList<>(list));
        notifyDataSetChanged();
    }

    public void setSelectMax(int maxSelectNum) {
        setMaxSelectNum(maxSelectNum);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    public interface AddClickListener extends AddPhotoListener {
    }
}
