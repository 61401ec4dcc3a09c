/*
 * Shows site addresses grouped by site, each row holding the site name, an editable nested list of
 * pickup codes and an add button. The nested DtdEditSiteAddressCodeAdapter is created once per row
 * view, and on later binds it only receives the new code list. Edits flow back into this adapter's
 * item through a listener, and close clicks reach removeCode. Adding and removing both change the
 * item's list, store it with setData and call notifyItemChanged so the row rebinds.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdServiceAddress;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 到单通 预约取件 地址列表 中的站点地址列表
 * 根据site分组
 */
public class DtdEditSiteAddressAdapter extends BaseQuickAdapter<DtdServiceAddress, BaseViewHolder> {

    public DtdEditSiteAddressAdapter(@Nullable List<DtdServiceAddress> data) {
        super(R.layout.dtd_item_edit_site_address, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtdServiceAddress item) {
        holder.setText(R.id.tv_name, item.getSite().getName());

        RecyclerView rvCode = holder.getView(R.id.rv_code);
        DtdEditSiteAddressCodeAdapter adapter;
        String text = "adapter: " + rvCode.getAdapter();
        // An attached adapter means this view was bound before, so it is reused with its layout
        // manager and listeners, and only this item's codes are swapped in.
        if (rvCode.getAdapter() != null) {
            adapter = (DtdEditSiteAddressCodeAdapter) rvCode.getAdapter();
            adapter.setNewData(item.getCodeList());
        } else {
            adapter = new DtdEditSiteAddressCodeAdapter(item.getCodeList(), new DtdEditSiteAddressCodeAdapter.CodeChangeListener() {
                @Override
                public void onCodeChanged(Integer position, String code) {
                    // The row position is read when the edit happens rather than captured at bind,
                    // because this listener outlives recycling. The position argument indexes into
                    // that row's code list.
                    DtdEditSiteAddressAdapter.this.getItem(holder.getLayoutPosition()).getCodeList().set(position, code);
                }
            });
            rvCode.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // 禁用Item动画
            rvCode.setItemAnimator(null);
            adapter.bindToRecyclerView(rvCode);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the close icon removes a code, and any other child click is ignored.
                    if (view.getId() != R.id.iv_close) {
                        return;
                    }
                    int rowPosition = holder.getLayoutPosition();
                    removeCode(rowPosition, DtdEditSiteAddressAdapter.this.getItem(rowPosition), position);
                }
            });
        }

        // With no codes, for instance after removing the last one, the nested list is hidden and
        // only the name and add button remain.
        if (CollectionUtils.isNotEmpty(item.getCodeList())) {
            rvCode.setVisibility(View.VISIBLE);
        } else {
            rvCode.setVisibility(View.GONE);
        }

        holder.setOnClickListener(R.id.tv_add, new AddCodeClickListener(holder.getLayoutPosition(), item, adapter));
    }

    /**
     * Deletes the code at codePosition and rebinds the row, leaving an empty or missing list
     * untouched.
     */
    private void removeCode(int position, DtdServiceAddress address, int codePosition) {
        List<String> codeList = address.getCodeList();
        if (CollectionUtils.isEmpty(codeList)) return;
        codeList.remove(codePosition);
        address.setCodeList(codeList);
        setData(position, address);
        notifyItemChanged(position);
    }

    /**
     * Appends a blank code, creating the list if it is empty or missing, and marks the new last
     * index for focus, so the rebind triggered by notifyItemChanged focuses that field and opens
     * the keyboard. With two codes, for example, the blank lands at index 2 and editPosition
     * becomes 2.
     */
    private void addCode(int position, DtdServiceAddress address, DtdEditSiteAddressCodeAdapter adapter) {
        List<String> codeList = address.getCodeList();
        if (CollectionUtils.isEmpty(codeList)) {
            codeList = new ArrayList<>();
        }

        codeList.add("");
        address.setCodeList(codeList);
        adapter.setEditPosition(address.getCodeList().size() - 1);
        setData(position, address);
        notifyItemChanged(position);
    }

    class AddCodeClickListener implements View.OnClickListener {
        private DtdServiceAddress address;
        private int position;
        private DtdEditSiteAddressCodeAdapter adapter;

        public AddCodeClickListener(int position, DtdServiceAddress address, DtdEditSiteAddressCodeAdapter adapter) {
            this.address = address;
            this.position = position;
            this.adapter = adapter;
        }

        @Override
        public void onClick(View v) {
            addCode(position, address, adapter);
        }
    }
}
