/*
 * Binds monitoring video channels to rows that all share one layout, grid or list, picked by the
 * shared viewType enum instead of by each item. The multi-type delegate returns the current mode's
 * ordinal for every item. setViewType changes that mode and redraws every row. Each row shows the
 * channel name, an online or offline badge, a thumbnail loaded with Glide, and a play button whose
 * taps go to the adapter's child-click listener.
 */
package com.eltenor.owner.module.monitoring.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.eltenor.owner.R;
import com.eltenor.owner.bean.monitoring.MonitoringVideo;
import com.eltenor.owner.module.monitoring.type.MonitoringListViewType;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class MonitoringListAdapter extends BaseQuickAdapter<MonitoringVideo, BaseViewHolder> {

    /**
     * Current display mode. The delegate reads it on every getItemType call, so changing it
     * switches every row at once.
     */
    private MonitoringListViewType viewType;

    public MonitoringListAdapter(@Nullable List<MonitoringVideo> data, MonitoringListViewType viewType) {
        super(data);
        this.viewType = viewType;
        setMultiTypeDelegate(new MultiTypeDelegate<MonitoringVideo>() {
            @Override
            protected int getItemType(MonitoringVideo entity) {
                // The entity is ignored. The outer field is read through
                // MonitoringListAdapter.this, so a later setViewType call takes effect on the next
                // bind.
                return MonitoringListAdapter.this.viewType.ordinal();
            }
        });
        // The registered keys are the same enum ordinals returned by getItemType, so GRID maps to
        // the grid item layout and LIST to the list item layout.
        getMultiTypeDelegate()
                .registerItemType(MonitoringListViewType.GRID.ordinal(), R.layout.monitoring_item_grid)
                .registerItemType(MonitoringListViewType.LIST.ordinal(), R.layout.monitoring_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitoringVideo item) {

        helper.setText(R.id.title, item.getChannelName());
        if (item.isOnline()) {
            helper.setText(R.id.tvStatus, "在线");
            helper.setBackgroundRes(R.id.flStatus, R.drawable.bg_corner_status_online);
        } else {
            helper.setText(R.id.tvStatus, "离线");
            helper.setBackgroundRes(R.id.flStatus, R.drawable.bg_corner_status_offline);
        }

        // The placeholder and the error image are the same default picture, so a row shows it both
        // while loading and when the URL fails, in either mode.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPicUrl())
                .placeholder(R.mipmap.bg_monitoring_grid_default)
                .error(R.mipmap.bg_monitoring_grid_default)
                .into((ImageView) helper.getView(R.id.image));
        ViewUtils.applyClickEffect(helper.getView(R.id.play));
        // Registers the play view as a child click, so taps reach the adapter's item-child click
        // listener rather than the whole-row click.
        helper.addOnClickListener(R.id.play);

    }

    public void setViewType(MonitoringListViewType viewType) {
        this.viewType = viewType;
        // A full refresh is needed because the item type, and so the layout, changes for every row
        // at the same time.
        notifyDataSetChanged();
    }
}
