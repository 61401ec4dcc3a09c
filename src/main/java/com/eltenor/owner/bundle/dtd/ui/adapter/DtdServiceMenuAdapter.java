/*
 * Binds a list of services into rows that each show a round icon and a name, and highlights the
 * row whose id matches the selected service. The selection lives in the adapter:
 * setSelectedService stores it and redraws every row, convert compares each item's id against it,
 * and getSelectedPosition finds its index in the current data. Clicks on each row container are
 * reported through the base adapter's child click mechanism.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.DensityUtils;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class DtdServiceMenuAdapter extends BaseQuickAdapter<DtdService, BaseViewHolder> {
    /**
     * Matched by id only, so it need not be the same instance as any list item; null means no row
     * is highlighted.
     */
    private DtdService selectedService;

    public DtdServiceMenuAdapter(@Nullable List<DtdService> data) {
        super(R.layout.dtd_item_edit_service_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DtdService item) {
        LinearLayout view = helper.getView(R.id.item_container);
        // Click feedback is applied to the container, which is also the view whose clicks are
        // reported below.
        ViewUtils.applyClickEffect(view);
        helper.addOnClickListener(R.id.item_container);
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.getName());
        ImageView icon = helper.getView(R.id.iv_icon);
        ((RequestBuilder) com.bumptech.glide.Glide.with(mContext).load(item.getImgUrl()).transform(new CenterCrop(), new CircleCrop())).into(icon);
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.item_title));
        LinearLayout llIcon = helper.getView(R.id.ll_icon);
        // Rows with a null id, or any row while nothing is selected, take the normal look.
        if (null != getSelectedService() && null != item.getId() && item.getId().equals(getSelectedService().getId())) {
            llIcon.setBackgroundResource(R.drawable.dtd_item_help_icon_selected);
            tvLabel.setBackgroundResource(R.drawable.dtd_item_help_label_selected);
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            llIcon.setBackgroundResource(R.drawable.dtd_item_help_icon_normal);
            tvLabel.setBackgroundResource(R.drawable.dtd_item_help_label_normal);
            tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.item_title));
        }
        // Only the last row also gets right padding; with 4 items, position 3 gets 16dp on both
        // sides and positions 0 to 2 get 16dp on the left only.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            view.setPadding(DensityUtils.dp2px(16.0F), 0, DensityUtils.dp2px(16.0F), 0);
        } else {
            view.setPadding(DensityUtils.dp2px(16.0F), 0, 0, 0);
        }
    }

    /**
     * Scans the data by id and returns the first matching index, or null when nothing is selected
     * or no item's id matches, for example after the list was replaced.
     */
    public Integer getSelectedPosition() {
        if (null == selectedService) {
            return null;
        }
        for (int i = 0; i < getData().size(); i++) {
            DtdService menu = getData().get(i);
            if (null != selectedService
                && null != menu.getId()
                && menu.getId().equals(selectedService.getId())) {
                return i;
            }
        }
        return null;
    }

    public DtdService getSelectedService() {
        return selectedService;
    }

    /**
     * Redraws all rows because both the previously highlighted row and the new one must change
     * their look.
     */
    public void setSelectedService(DtdService selectedService) {
        this.selectedService = selectedService;
        notifyDataSetChanged();
    }
}
