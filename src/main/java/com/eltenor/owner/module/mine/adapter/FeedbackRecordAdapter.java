/*
 * Binds one feedback record per row of the feedback_item_record layout, turning the numeric
 * business type and the reply flag into fixed Chinese labels. Row taps are not handled here; they
 * are routed through the adapter's child-click listener via the llContainer view.
 */
package com.eltenor.owner.module.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.feedback.FeedbackRecord;

import java.util.List;

/**
 * The user's feedback: type, time, content and whether it was answered. A tap on the row goes
 * to the child-click listener.
 */
public class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackRecord, BaseViewHolder> {

    public FeedbackRecordAdapter(@Nullable List<FeedbackRecord> data) {
        super(R.layout.feedback_item_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecord item) {
        String type;
        // Only 0 and 1 have their own label; every other value, including negative ones, falls
        // through to the complaint label.
        if (item.getBusiType() == 0) {
            type = "产品缺陷反馈";
        } else if (item.getBusiType() == 1) {
            type = "物业服务反馈";
        } else {
            type = "投诉建议";
        }
        helper.setText(R.id.tvType, type);
        helper.setText(R.id.tvCreateDate, item.getCreateDateStr());
        helper.setText(R.id.tvContent, item.getContent());
        helper.setText(R.id.tvReplyState, item.isReply() ? "已回复" : "未回复");
        // Registering llContainer means a tap on it fires the adapter's item-child-click callback
        // with this row's position.
        helper.addOnClickListener(R.id.llContainer);
    }
}
