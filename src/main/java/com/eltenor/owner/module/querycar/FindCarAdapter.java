package com.eltenor.owner.module.querycar;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.PlateLot;

import java.util.List;

/**
 * Parking spaces where the searched plate may be: plate, floor and area, and space name. A tap
 * on a space goes to the child-click listener.
 */
public class FindCarAdapter extends BaseQuickAdapter<PlateLot, BaseViewHolder> {

    public FindCarAdapter(int layoutResId, @Nullable List<PlateLot> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlateLot item) {
        helper.setText(R.id.tv_plate, item.plate);
        helper.setText(R.id.tv_place, item.placeName + "层 " + item.area + "区");
        helper.setText(R.id.tv_name, item.name);
        helper.addOnClickListener(R.id.container);
    }
}
