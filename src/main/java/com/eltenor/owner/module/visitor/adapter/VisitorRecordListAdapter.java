package com.eltenor.owner.module.visitor.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.visitor.VisitorRecord;
import com.meltevel.community.common.util.DateUtils2;

import java.util.List;

/**
 * Visitor passes: visitor name, mobile, plate and validity, with call, re-issue, face photo and
 * share buttons going to the child-click listener. Call and photo show only when there is a
 * mobile or a face photo.
 */
public class VisitorRecordListAdapter extends BaseQuickAdapter<VisitorRecord, BaseViewHolder> {

    public VisitorRecordListAdapter(@Nullable List<VisitorRecord> data) {
        super(R.layout.visitor_item_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorRecord item) {
        helper.setText(R.id.tvName, item.getVname());
        helper.setText(R.id.tvMobile, item.getVmobile());
        helper.setText(R.id.tvPlate, item.getVplateNum());
        helper.setGone(R.id.tvPlate, !TextUtils.isEmpty(item.getVplateNum()));
        helper.setText(R.id.tvTime, DateUtils2.formatMillis(item.getBeginDate() * 1000L, "yyyy-MM-dd HH:mm")
                + " - " + DateUtils2.formatMillis(item.getValidDate() * 1000L, "yyyy-MM-dd HH:mm"));
        helper.setGone(R.id.btnCall, !TextUtils.isEmpty(item.getVmobile()));
        helper.setGone(R.id.btnSelectImage, !TextUtils.isEmpty(item.getFaceImg()));
        helper.addOnClickListener(R.id.btnCall, R.id.btnCreate, R.id.btnSelectImage, R.id.btnShare);
    }
}
