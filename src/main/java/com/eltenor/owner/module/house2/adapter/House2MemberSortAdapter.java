/*
 * Renders a draggable list of household members in call order. Each row shows its 1-based
 * position, the name and a type badge styled for master or ordinary member, and the priority-call
 * mark appears only on the first row.
 */
package com.eltenor.owner.module.house2.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseMember;

import java.util.List;

/**
 * 题目：成员列表
 */
public class House2MemberSortAdapter extends BaseItemDraggableAdapter<HouseMember, BaseViewHolder> {

  public House2MemberSortAdapter(int layoutResId, @Nullable List<HouseMember> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(BaseViewHolder helper, HouseMember item) {
    // Number and mark come from the holder's adapter position at bind time, not from the member.
    // Position 0 shows "1" with the priority mark; position 2 shows "3" without it.
    int pos = helper.getAdapterPosition();

    helper.setText(R.id.index, (pos + 1) + "");
    helper.setGone(R.id.priorityCall, pos == 0);

    helper.setText(R.id.name, item.getPname());
    TextView type = helper.getView(R.id.type);
    type.setText(item.getTypeStr());
    type.setBackgroundResource(
        item.isMaster() ? R.drawable.bg_house_member_master : R.drawable.bg_house_member_normal);
  }
}
