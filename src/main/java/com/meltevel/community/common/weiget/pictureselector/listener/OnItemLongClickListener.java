package com.meltevel.community.common.weiget.pictureselector.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Long press on a picked image.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
