/*
 * Binds service site items into clickable rows showing the site's name, opening hours and address.
 * Clicks on the row container are reported through the base adapter's child click mechanism.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceSite;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class DtdSiteStoreAdapter extends BaseQuickAdapter<DtdServiceSite, BaseViewHolder> {
    public DtdSiteStoreAdapter(@Nullable List<DtdServiceSite> data) {
        super(R.layout.dtd_item_edit_site_store, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtdServiceSite item) {
        ViewUtils.applyClickEffect(holder.getView(R.id.item_container));
        holder.addOnClickListener(R.id.item_container);
        holder.setText(R.id.tv_name, item.getName());
        // Start and end times are joined with a tilde after a fixed label; a null time prints as
        // the word null through string concatenation.
        holder.setText(R.id.tv_service_time,"营业时间：" +item.getStartTime() + "~" + item.getEndTime());
        holder.setText(R.id.tv_address, "地址：" + item.getAddress());
    }
}
