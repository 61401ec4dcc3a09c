/*
 * Lists CommunityLifeInfo entries with an image, a name and a remark. Taps on the row container
 * are reported to the adapter's item-child listener.
 */
package com.eltenor.owner.bundle.community.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.bundle.community.R;
import com.eltenor.owner.bundle.community.bean.CommunityLifeInfo;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class LifeDetailAdapter extends BaseQuickAdapter<CommunityLifeInfo, BaseViewHolder> {
    public LifeDetailAdapter(@Nullable List<CommunityLifeInfo> data) {
        super(R.layout.community_item_life_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityLifeInfo item) {
        // There is no centerCrop here, so the image is scaled by the ImageView's own scale type.
        // The empty-image drawable covers both loading and failure.
        Glide.with(mContext).asBitmap().load(item.getImgUrl())
                .placeholder(R.mipmap.ic_image_empty)
                .error(R.mipmap.ic_image_empty)
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title_text, item.getName());
        // A remark that StringUtils2.isEmpty treats as empty is replaced by a fixed no-remark
        // message, so this line is never blank.
        helper.setText(R.id.description_text, !StringUtils2.isEmpty(item.getRemark()) ? item.getRemark() : "暂无备注信息");
        helper.addOnClickListener(R.id.ll_item_container);
        ViewUtils.applyClickEffect(helper.getView(R.id.ll_item_container));
    }
}
