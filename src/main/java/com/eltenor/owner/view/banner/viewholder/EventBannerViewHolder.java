/*
 * Fills one event banner page. Glide loads the background as a center-cropped bitmap and shows the
 * default event image while loading or on error. The state label and title are set, and the image
 * container gets click feedback plus an EventBannerClickListener.
 */
package com.eltenor.owner.view.banner.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseEvent;
import com.meltevel.community.common.util.ViewUtils;
import com.zhpan.bannerview.BaseViewHolder;

public class EventBannerViewHolder extends BaseViewHolder<HouseEvent> {

    public EventBannerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindEvent(final HouseEvent event, final int position, final int pageSize) {
        ImageView image = findView(R.id.image);
        Glide.with(image.getContext())
                .asBitmap()
                .load(event.getBgImg())
                .centerCrop()
                .placeholder(R.mipmap.bg_punit_event_default)
                .error(R.mipmap.bg_punit_event_default)
                .into(image);
        TextView label_text = findView(R.id.label_text);
        label_text.setText(event.getStateText());
        TextView title_text = findView(R.id.title_text);
        title_text.setText(event.getTitle());

        ViewUtils.applyClickFeedback(findView(R.id.fl_image_container));
        // A new listener holding this bind's event and position is created on every bind, so a
        // recycled page acts on the event it currently shows.
        setOnClickListener(R.id.fl_image_container,new EventBannerClickListener(EventBannerViewHolder.this,position,event));
    }
}
