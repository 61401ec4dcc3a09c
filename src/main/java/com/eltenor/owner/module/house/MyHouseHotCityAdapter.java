/*
 * Supplies the hot cities to the header RecyclerView of the city selector through the shared
 * BaseAdapter, putting each RegionInfo's name into id_tv_cityname. The activity sets click
 * handling through setItemClickListener.
 */
package com.eltenor.owner.module.house;

import android.content.Context;

import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.base.BaseHolder;
import com.eltenor.owner.bean.RegionInfo;

import java.util.List;

public class MyHouseHotCityAdapter extends BaseAdapter<RegionInfo>{
    public MyHouseHotCityAdapter(Context context, List<RegionInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindItem(BaseHolder holder, RegionInfo regionInfo, int position) {
        holder.setText(R.id.id_tv_cityname, regionInfo.getName());
    }
}
