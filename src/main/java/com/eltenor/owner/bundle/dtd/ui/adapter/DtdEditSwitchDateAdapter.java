/*
 * Shows dates given as yyyyMMdd strings, each formatted for display, with the selected one marked
 * by a highlight background. The date text is a child click target for the host, and
 * setSelectedDate redraws the whole list so the old highlight clears.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.architecture.media.DateTextFormatter;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.DateUtils2;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

public class DtdEditSwitchDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String selectedDate;

    @Override
    protected void convert(BaseViewHolder holder, String date) {
        TextView tvDate = holder.getView(R.id.tv_date);
        ViewUtils.preventFastClick(tvDate);
        holder.addOnClickListener(R.id.tv_date);

        tvDate.setText(DateTextFormatter.format(DateUtils2.parseMillis(date, "yyyyMMdd")));

        // A null selection or any unequal string gets the normal background, and only an exact
        // string match gets the selected color. Both branches set a color, so recycled rows are
        // always reset.
        if (selectedDate == null || !StringUtils2.isEqual(date, selectedDate)) {
            tvDate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dialog_item_normal));
        } else {
            tvDate.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dialog_item_selected));
        }

    }

    protected DtdEditSwitchDateAdapter() {
        super(R.layout.dtd_item_edit_switch_date);
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }

}
