/*
 * Base for stair row holders. The adapter calls bind on every onBindViewHolder, so a recycled
 * holder gets bind again with a new bean.
 */
package com.eltenor.owner.module.stairs.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltenor.owner.bean.StairsResponseUnitBean;

public abstract class MyRecycleViewHolder extends RecyclerView.ViewHolder {
    public MyRecycleViewHolder(View itemView) {
        super(itemView);
    }

    abstract public void bind(StairsResponseUnitBean bean);
}
