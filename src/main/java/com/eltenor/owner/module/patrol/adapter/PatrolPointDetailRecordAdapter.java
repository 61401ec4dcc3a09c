/*
 * Fills each patrol_item_check_record row with a record's name and its latest check time. When the
 * date string is empty, a fixed text saying there is no check time is shown instead.
 */
package com.eltenor.owner.module.patrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.bean.entity.patrol.PatrolCheckRecord;
import com.meltevel.community.common.util.StringUtils2;

import java.util.List;

public class PatrolPointDetailRecordAdapter extends BaseQuickAdapter<PatrolCheckRecord, BaseViewHolder> {

	public PatrolPointDetailRecordAdapter(@Nullable List<PatrolCheckRecord> data) {
		super(R.layout.patrol_item_check_record, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, PatrolCheckRecord item) {
		helper.setText(R.id.tv_title, item.getPmuName());
		if (StringUtils2.isEmpty(item.getCreateDateStr())){
			helper.setText(R.id.tv_time, "无检查时间");
		} else {
			helper.setText(R.id.tv_time, "最近一次检查时间：" + item.getCreateDateStr());
		}
	}
}
