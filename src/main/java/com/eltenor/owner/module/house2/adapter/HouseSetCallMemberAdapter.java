/*
 * Binds each member in the call-answerer picker. A row shows the real name, a type label only when
 * the type text is not blank, and a checked mark for the member flagged as default call. The whole
 * row gets a click effect and is registered as a child click, which HouseSetCallMemberActivity
 * handles by asking for confirmation.
 */
package com.eltenor.owner.module.house2.adapter;

import androidx.annotation.Nullable;

import anet.channel.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseMember;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * 题目：成员列表
 */
public class HouseSetCallMemberAdapter extends BaseQuickAdapter<HouseMember, BaseViewHolder> {

  public HouseSetCallMemberAdapter(@Nullable List<HouseMember> data) {
    super(R.layout.house_item_set_call_member, data);
  }

  @Override protected void convert(BaseViewHolder helper, HouseMember item) {
    helper.setText(R.id.tv_name, item.getRealName());

    // setGone's flag means visible, so a null or blank type hides the label while its text is
    // still set.
    helper.setGone(R.id.tv_type, !StringUtils.isBlank(item.getTypeStr()));
    helper.setText(R.id.tv_type, item.getTypeStr());

    helper.setGone(R.id.tv_checked, item.isDefaultCall());

    ViewUtils.applyClickEffect(helper.getView(R.id.ll_item_container));
    helper.addOnClickListener(R.id.ll_item_container);
  }
}
