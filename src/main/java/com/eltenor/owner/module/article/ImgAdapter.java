/*
 * Binds picture entries into a grid in which an entry with an empty url acts as the add slot. Each
 * row loads its url with the add_img image as placeholder. Clicks are registered on the image
 * itself for the add slot and on the delete icon for real pictures, so the adapter's item-child
 * click listener can tell the two apart by view id.
 */
package com.eltenor.owner.module.article;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.media.ImageLoader;
import com.eltenor.owner.bean.PicBean;
import com.eltenor.owner.dialog.Logger;

public class ImgAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {
    private Context context;

    protected ImgAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        ImageView iv = (ImageView) helper.getConvertView().findViewById(R.id.item_article_img);
        Logger.debug("ImgAdapter", item.toString());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.load(iv.getContext(), iv, item.url, R.mipmap.add_img);

        if (item.url.isEmpty()) {
            helper.setVisible(R.id.item_article_img_delete, false);
            helper.addOnClickListener(R.id.item_article_img);
        } else {
            helper.setVisible(R.id.item_article_img_delete, true);
            helper.addOnClickListener(R.id.item_article_img_delete);
        }
    }
}
