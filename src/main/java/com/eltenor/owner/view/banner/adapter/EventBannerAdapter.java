/*
 * Turns HouseEvent items into banner pages. The banner library inflates banner_event for each page
 * and wraps it in an EventBannerViewHolder. bindData then passes the item, its position and the
 * page count to bindEvent, which fills the views and attaches the click handler.
 */
package com.eltenor.owner.view.banner.adapter;

import android.view.View;

import com.eltenor.owner.R;
import com.eltenor.owner.bean.house.HouseEvent;
import com.eltenor.owner.view.banner.viewholder.EventBannerViewHolder;
import com.zhpan.bannerview.BaseBannerAdapter;

public class EventBannerAdapter extends BaseBannerAdapter<HouseEvent,EventBannerViewHolder> {
    @Override
    public EventBannerViewHolder createViewHolder(View view, int viewType) {
        return new EventBannerViewHolder(view);
    }

    @Override
    protected void bindData(EventBannerViewHolder holder, HouseEvent data, int position, int pageSize) {
         holder.bindEvent(data,position,pageSize);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.banner_event;
    }
}
