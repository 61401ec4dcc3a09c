/*
 * Renders pickup code strings one per row by writing each into the row's code TextView, serving as
 * the nested read-only list inside each express address row.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.dtd.R;

import java.util.List;

/**
 * 到单通 预约取件 地址快递地址列表 中的取件码
 */
public class DtdEditExpressAddressCodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DtdEditExpressAddressCodeAdapter(@Nullable List<String> data) {
        super(R.layout.dtd_item_edit_address_express_code, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String code) {
        holder.setText(R.id.tv_code, code);
    }
}
