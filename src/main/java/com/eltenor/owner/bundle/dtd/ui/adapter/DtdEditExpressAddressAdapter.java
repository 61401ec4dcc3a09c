/*
 * Lists express addresses grouped by site, each row showing the site name and a nested
 * RecyclerView of that address's pickup codes, rendered by DtdEditExpressAddressCodeAdapter in a
 * flexbox layout. Touches on the nested list are forwarded to the row container, so pressing on
 * the codes acts like pressing the row itself.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.eltenor.owner.bundle.dtd.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * 到单通 预约取件 地址列表 中的快递地址列表
 * 根据site分组
 */
public class DtdEditExpressAddressAdapter extends BaseQuickAdapter<DtdServiceAddress, BaseViewHolder> {

    public DtdEditExpressAddressAdapter(@Nullable List<DtdServiceAddress> data) {
        super(R.layout.dtd_item_edit_address_express, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtdServiceAddress item) {
        holder.setText(R.id.tv_name, item.getSite().getName());

        RecyclerView rvCode = holder.getView(R.id.rv_code);
        // A new code adapter and layout manager are built on every bind, so the nested list always
        // shows the current item's codes even when the row view is recycled.
        rvCode.setAdapter(new DtdEditExpressAddressCodeAdapter(item.getCodeList()));
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(1);
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(0);
        flexboxLayoutManager.setAlignItems(0);
        rvCode.setLayoutManager(flexboxLayoutManager);

        // 将触摸事件转交给整个条目
        rvCode.setOnTouchListener((v, event) -> holder.getView(R.id.item_container).onTouchEvent(event));
    }
}
