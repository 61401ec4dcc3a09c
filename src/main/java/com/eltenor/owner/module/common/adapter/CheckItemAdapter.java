/*
 * Binds CheckItem rows to the check_item_list layout for a single-choice list, marking the row
 * whose id equals the id given at construction and reporting row taps as child clicks.
 */
package com.eltenor.owner.module.common.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.common.CheckItem;

import java.util.List;

/**
 * Single-choice rows; the row whose id is the current choice shows the check mark.
 */
public class CheckItemAdapter extends BaseQuickAdapter<CheckItem, BaseViewHolder> {

    /**
     * Final, so the mark can only move by building a new adapter with another id.
     */
    private final int checkedId;

    public CheckItemAdapter(@Nullable List<CheckItem> data, int checkedId) {
        super(R.layout.check_item_list, data);
        this.checkedId = checkedId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckItem item) {
        helper.setText(R.id.tvTitle, item.getName());
        // If no item has checkedId, no row shows the mark; if several items share it, each of them
        // does.
        helper.setVisible(R.id.ivCheck, item.getId() == checkedId);
        // Taps arrive through the adapter's item-child click listener for llContainer, not through
        // the item click listener.
        helper.addOnClickListener(R.id.llContainer);
    }
}
