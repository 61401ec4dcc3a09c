/*
 * BaseQuickAdapter that shows prepay charge templates as tiles with single selection tracked by
 * position. selectedPosition drives each tile's background in convert. setSelectedPosition changes
 * it and redraws every row, and getSelectedItem reads it back. setNewData resets it, so an index
 * from the old list never points into new data.
 */
package com.eltenor.owner.module.pay.propfee.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.property.PrepayChargeInfo;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class PropFee3ChargeAdapter extends BaseQuickAdapter<PrepayChargeInfo.Template, BaseViewHolder> {

    /**
     * Index into the data list of the chosen template; -1 means nothing is selected.
     */
    private int selectedPosition = -1;

    public PropFee3ChargeAdapter(@Nullable List<PrepayChargeInfo.Template> data) {
        super(R.layout.propfee3_item_charge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepayChargeInfo.Template item) {
        ViewUtils.applyClickEffect(helper.getView(R.id.container));

        helper.setText(R.id.tv_title, item.getTitle());

        String label = item.getLabel();
        if (!StringUtils2.isEmpty(label)) {
            helper.setText(R.id.tv_label, label);
            // In BaseViewHolder, setGone with true makes the view visible; false sets it to GONE.
            helper.setGone(R.id.tv_label, true);

            // Labels of non-monthly recharge templates are shown struck through
            if (!item.isMonthReChargeType()) {
                ((TextView)helper.getView(R.id.tv_label)).getPaint().setStrikeThruText(true);
            } else {
                ((TextView)helper.getView(R.id.tv_label)).getPaint().setStrikeThruText(false);
            }

        } else {
            // With no label the view is hidden, so its strike-through setting does not matter.
            helper.setGone(R.id.tv_label, false);
        }

        // Only the row whose layout position equals selectedPosition gets the selected background.
        // For example, selectedPosition 2 highlights the third tile and every other tile gets the
        // selector drawable.
        helper.setBackgroundRes(R.id.container, selectedPosition == helper.getLayoutPosition() ? R.drawable.btn_propfee_charge_selected : R.drawable.btn_propfee_charge_selector);

        helper.addOnClickListener(R.id.container);
    }

    /**
     * Returns the template at selectedPosition, or null while nothing is selected (-1).
     */
    public PrepayChargeInfo.Template getSelectedItem() {
        if (selectedPosition >= 0) {
            return getItem(selectedPosition);
        } else {
            return null;
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously selected tile loses its highlight
     * and the new one gains it. The position is not range-checked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<PrepayChargeInfo.Template> data) {
        // Cleared before super.setNewData, so the rebind it triggers highlights no tile in the new
        // list.
        selectedPosition = -1;

        super.setNewData(data);
    }

}
