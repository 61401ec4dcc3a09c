/*
 * Shows each ResidentialBean as one row of the given layout, with its punit name in
 * id_residential_tv and its address in residential_address_tv. It displays the list passed in, so
 * changes to that list appear after the caller notifies the adapter.
 */
package com.eltenor.owner.module.house;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.ResidentialBean;

import java.util.List;

public class MyHouseChoiceResidentialAdapter extends BaseQuickAdapter<ResidentialBean,BaseViewHolder> {


  public MyHouseChoiceResidentialAdapter(int layoutResId,List<ResidentialBean> residentials) {
    super(layoutResId,residentials);
  }

  @Override
  protected void convert(BaseViewHolder helper, ResidentialBean residentialBean) {
    helper.setText(R.id.id_residential_tv,residentialBean.getPunitName());
    helper.setText(R.id.residential_address_tv,residentialBean.getAddr());
  }
}
