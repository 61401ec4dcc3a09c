/*
 * Shows each Entrance as one row of the given layout, with the getBueName text in id_name_tv. It
 * displays the list passed in, so callers change that list and then notify the adapter.
 */
package com.eltenor.owner.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.Entrance;

import java.util.List;

public class MyHouseChoiceEntranceAdapter extends BaseQuickAdapter<Entrance,BaseViewHolder> {

  public MyHouseChoiceEntranceAdapter(int layoutResId,List<Entrance> entrances) {
    super(layoutResId,entrances);
  }

  @Override
  protected void convert(BaseViewHolder helper, Entrance entrance) {
    helper.setText(R.id.id_name_tv, entrance.getBueName());
  }
}
