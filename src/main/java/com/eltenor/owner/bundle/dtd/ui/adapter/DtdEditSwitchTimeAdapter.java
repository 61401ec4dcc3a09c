/*
 * Lists time ranges as "HH:mm - HH:mm" rows and marks the one matching the selected range with
 * bold text, the main color and a visible check icon. The whole row container is the child click
 * target. setSelectedRange redraws every row so the previous selection loses its mark.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdEditTimeRange;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.ViewUtils;

public class DtdEditSwitchTimeAdapter extends BaseQuickAdapter<DtdEditTimeRange, BaseViewHolder> {

    private DtdEditTimeRange selectedRange;

    @Override
    protected void convert(BaseViewHolder holder, DtdEditTimeRange item) {
        ViewUtils.preventFastClick(holder.getView(R.id.item_container));
        holder.addOnClickListener(R.id.item_container);

        // Only hours and minutes of the begin and end millis are shown, so the date part of a
        // range never appears.
        String time = DateUtils2.formatMillis(item.getBeginMillis(), "HH:mm") + " - " +
                DateUtils2.formatMillis(item.getEndMillis(), "HH:mm");
        holder.setText(R.id.tv_time, time);

        TextView tvTime = holder.getView(R.id.tv_time);
        TextPaint paint = tvTime.getPaint();
        ImageView ivChecked = holder.getView(R.id.iv_checked);
        // Ranges match on equal begin and end millis values, not object identity, so a separately
        // built selection still highlights its row. Each branch sets weight, color and icon
        // together.
        if (selectedRange == null || !selectedRange.getBeginMillis().equals(item.getBeginMillis()) ||
                !selectedRange.getEndMillis().equals(item.getEndMillis())) {
            paint.setFakeBoldText(false);
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.item_title));
            ivChecked.setVisibility(View.GONE);
        } else {
            paint.setFakeBoldText(true);
            tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
            ivChecked.setVisibility(View.VISIBLE);
        }

    }

    protected DtdEditSwitchTimeAdapter() {
        super(R.layout.dtd_item_edit_switch_time);
    }

    public void setSelectedRange(DtdEditTimeRange selectedRange) {
        this.selectedRange = selectedRange;
        notifyDataSetChanged();
    }

}
