/*
 * Shows work order service types as tags, of which at most one is highlighted. The highlighted tag
 * gets the selected orange background and white text; all others get the plain background and
 * label color. The caller reports its choice through setSelectedPosition.
 */
package com.eltenor.owner.module.property.adapter.workOrder;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.bean.entity.workorder.WorkOrderService;

import java.util.List;

public class WorkOrderServiceAdapter extends BaseQuickAdapter<WorkOrderService, BaseViewHolder> {
    /**
     * -1 matches no layout position, so no tag is highlighted until a selection is set.
     */
    private int selectedPosition = -1;

    public WorkOrderServiceAdapter(@Nullable List<WorkOrderService> data) {
        super(data);
        // The layout is assigned to the base field after super(data), because this constructor
        // does not take a layout id.
        mLayoutResId = R.layout.workorder_item_type;

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderService item) {
        helper.setText(R.id.text, item.getName());
        // Rows are matched by layout position rather than by item, so the highlight follows the
        // index if the data is reordered.
        helper.setBackgroundRes(R.id.text, selectedPosition == helper.getLayoutPosition() ? R.drawable.bg_type_orange_selected : R.drawable.bg_type_orange);
        helper.setTextColor(R.id.text, ContextCompat.getColor(mContext, selectedPosition == helper.getLayoutPosition() ? R.color.white : R.color.item_label));
        helper.addOnClickListener(R.id.text);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The full refresh rebinds both the previously highlighted row and the new one.
        notifyDataSetChanged();
    }
}
