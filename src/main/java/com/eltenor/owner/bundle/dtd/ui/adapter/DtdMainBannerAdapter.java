/*
 * Supplies pages to the banner library: every page inflates the same layout, and binding is
 * delegated to DtdMainBannerViewHolder with both position values the library passes.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.view.View;

import com.eltenor.owner.base.bean.entity.dtd.DtdMainBannerData;
import com.eltenor.owner.bundle.dtd.R;
import com.eltenor.owner.bundle.dtd.ui.viewholder.DtdMainBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

/**
 * 到单通 Banner 使用三方库实现
 */
public class DtdMainBannerAdapter extends BaseBannerAdapter<DtdMainBannerData, DtdMainBannerViewHolder> {

    @Override
    public int getLayoutId(int viewType) {
        // The same layout is returned for every viewType.
        return R.layout.dtd_main_banner;
    }

    @Override
    public DtdMainBannerViewHolder createViewHolder(View convertView, int viewType) {
        return new DtdMainBannerViewHolder(convertView);
    }

    @Override
    protected void bindData(DtdMainBannerViewHolder holder, DtdMainBannerData dtdMainBannerData, int i, int i1) {
        holder.bindData(dtdMainBannerData, i, i1);
    }

}
