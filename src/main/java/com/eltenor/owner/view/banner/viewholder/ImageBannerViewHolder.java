/*
 * Shows one image banner page. Local items load their bundled image, and remote items load the
 * image URL. For remote items, a non-zero placeholder resource serves as both the loading image
 * and the error image.
 */
package com.eltenor.owner.view.banner.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.eltenor.owner.R;
import com.eltenor.owner.view.carousel.model.BannerItem;
import com.zhpan.bannerview.BaseViewHolder;

public class ImageBannerViewHolder extends BaseViewHolder<BannerItem> {

    public ImageBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindImage(final BannerItem event, final int position, final int pageSize) {
       ImageView image = findView(R.id.banner_image);
       if(event.isLocal()){
           Glide.with(image.getContext()).load(event.getLocalImage()).into(image);
       }else{
           // Zero is treated as no placeholder, and the plain load below then sets neither a
           // placeholder nor an error image.
           if(event.getPlaceholderRes()!=0){
               RequestBuilder<?> requestManager =Glide.with(image.getContext()).load(event.getImageUrl()).placeholder(event.getPlaceholderRes()).error(event.getPlaceholderRes());
               requestManager.into(image);
           }else{
               Glide.with(image.getContext()).load(event.getImageUrl()).into(image);
           }
       }
    }
}
