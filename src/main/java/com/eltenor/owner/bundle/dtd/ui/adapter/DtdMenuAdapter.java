/*
 * Renders home-screen service menu entries as a name label plus an icon loaded from the service's
 * image URL. The row container is registered as the child click target.
 */
package com.eltenor.owner.bundle.dtd.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.base.bean.entity.dtd.DtdService;
import com.eltenor.owner.bundle.dtd.R;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

/**
 * 到单通 首页 菜单列表
 */
public class DtdMenuAdapter extends BaseQuickAdapter<DtdService, BaseViewHolder> {

    public DtdMenuAdapter(@Nullable List<DtdService> data) {
        super(R.layout.dtd_item_main_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DtdService item) {
        ViewUtils.preventFastClick(holder.getView(R.id.item_container));
        holder.addOnClickListener(R.id.item_container);

        TextView tvLabel = holder.getView(R.id.tv_label);
        tvLabel.setText(item.getName());

        ImageView ivIcon = holder.getView(R.id.iv_menu);
        // Glide applies center crop and then circle crop, so an image of any aspect ratio first
        // fills the view and is then clipped to a circle.
        Glide.with(mContext)
                .load(item.getImgUrl())
                .transform(new CenterCrop(), new CircleCrop())
                .into(ivIcon);
        // The label color is written on every bind, so a recycled row always shows the title
        // color.
        tvLabel.setTextColor(ContextCompat.getColor(mContext, R.color.item_title));

    }
}
