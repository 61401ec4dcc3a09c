/*
 * Binds each PermissionItem to a privacy_policy_item_permission row, putting its image, title and
 * label into iv_icon, tv_title and tv_label. BaseQuickAdapter inflates the row layout and calls
 * convert for each item it binds.
 */
package com.eltenor.owner.module.privacy.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.permission.PermissionItem;

import java.util.List;

public class PrivacyPolicyPermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

    public PrivacyPolicyPermissionAdapter(@Nullable List<PermissionItem> data) {
        super(R.layout.privacy_policy_item_permission, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, PermissionItem item) {
        holder.setImageResource(R.id.iv_icon, item.getImage());
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_label, item.getLabel());
    }
}
