/*
 * Binds each open-door record to a list row: title, content, create date formatted by FormatUtils,
 * and a label shown only for visitor records. Whether the record has a detail URL sets both the
 * detail area's visibility and whether the row container is enabled.
 */
package com.eltenor.owner.module.door.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.OpenDoorRecord;

import java.util.List;

public class OpenDoorRecordListAdapter extends BaseQuickAdapter<OpenDoorRecord, BaseViewHolder> {

    public OpenDoorRecordListAdapter(int layoutResId, @Nullable List<OpenDoorRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenDoorRecord item) {
        helper.setText(R.id.title, item.getTitle());
        String timeText = FormatUtils.formatRelativeTimeFromString(item.getCreateDate());
        helper.setText(R.id.time, timeText);
        helper.setText(R.id.content, item.getContent());
        helper.setGone(R.id.detailLayout, !FormatUtils.isEmptyText(item.getDetailUrl()));
        helper.setVisible(R.id.label, item.isVisitor());
        if (item.isVisitor()) {
            helper.setText(R.id.label, "访客提醒");
        }
        // Android runs no click listener on a disabled view, so taps on the container reach the
        // adapter's child-click listener only for records with a detail URL.
        helper.getView(R.id.container).setEnabled(!FormatUtils.isEmptyText(item.getDetailUrl()));
        helper.addOnClickListener(R.id.container);
    }

}
