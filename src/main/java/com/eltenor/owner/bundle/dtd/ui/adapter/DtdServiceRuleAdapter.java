/*
 * Binds service rule items into clickable rows showing the weight text and a labelled unit price.
 * Clicks on the row container are reported through the base adapter's child click mechanism.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.architecture.media.MediaUtils;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceRule;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class DtdServiceRuleAdapter extends BaseQuickAdapter<DtdServiceRule, BaseViewHolder> {
    public DtdServiceRuleAdapter(@Nullable List<DtdServiceRule> data) {
        super(R.layout.dtd_item_edit_service_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtdServiceRule item) {
        ViewUtils.applyClickEffect(holder.getView(R.id.item_container));
        holder.addOnClickListener(R.id.item_container);
        holder.setText(R.id.tv_name, item.getWeight());
        // Unit price must be non-null, since doubleValue is called on it; a fixed label precedes
        // the formatted price.
        holder.setText(R.id.tv_price, "单价：" + MediaUtils.formatPrice(item.getUnitPrice().doubleValue(), true));
    }
}
