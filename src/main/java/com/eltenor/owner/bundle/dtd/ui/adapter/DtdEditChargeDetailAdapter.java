/*
 * Binds each charge-detail row to a four-column layout by copying the item's four cell texts into
 * four TextViews. Rows flagged as table head are drawn bold in the label color, and all other rows
 * use the title color at normal weight. Both styles are written on every bind, so a recycled view
 * never keeps a previous row's header look.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdChargeDetailItem;
import com.eltenor.owner.bundle.dtd.R;

import java.util.List;

/**
 * 到单通 费用细则
 */
public class DtdEditChargeDetailAdapter extends BaseQuickAdapter<DtdChargeDetailItem, BaseViewHolder> {

    public DtdEditChargeDetailAdapter(@Nullable List<DtdChargeDetailItem> data) {
        super(R.layout.dtd_item_edit_charge_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtdChargeDetailItem item) {
        TextView tvCell1 = holder.getView(R.id.tv_cell1);
        TextView tvCell2 = holder.getView(R.id.tv_cell2);
        TextView tvCell3 = holder.getView(R.id.tv_cell3);
        TextView tvCell4 = holder.getView(R.id.tv_cell4);

        tvCell1.setText(item.getCell1());
        tvCell2.setText(item.getCell2());
        tvCell3.setText(item.getCell3());
        tvCell4.setText(item.getCell4());

        // These defaults describe an ordinary row, and the table-head check overrides both of
        // them.
        boolean isBold = false;
        int color = ContextCompat.getColor(mContext, R.color.item_title);
        if (item.isTableHead()) {
            isBold = true;
            color = ContextCompat.getColor(mContext, R.color.item_label);
        }
        tvCell1.setTextColor(color);
        tvCell2.setTextColor(color);
        tvCell3.setTextColor(color);
        tvCell4.setTextColor(color);

        // Bold is set on each TextView's paint, so it is written as false for body rows too,
        // clearing it on views that last showed a header.
        tvCell1.getPaint().setFakeBoldText(isBold);
        tvCell2.getPaint().setFakeBoldText(isBold);
        tvCell3.getPaint().setFakeBoldText(isBold);
        tvCell4.getPaint().setFakeBoldText(isBold);
    }
}
