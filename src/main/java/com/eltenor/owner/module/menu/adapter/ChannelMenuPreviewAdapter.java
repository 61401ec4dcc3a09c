/*
 * Shows a read-only list of channel menus through BaseQuickAdapter, using the same row layout as
 * the selected rows of the edit screen. For each item, convert hides the edit icon and binds the
 * item as a system or custom menu. It also registers the container for the adapter's child-click
 * callback, so the host decides what a tap does.
 */
package com.eltenor.owner.module.menu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.config.AppConfig;
import com.eltenor.owner.bean.menu.ChannelMenu;
import com.eltenor.owner.bean.menu.CustomMenu;
import com.meltevel.community.common.util.ViewUtils;

import java.util.List;

public class ChannelMenuPreviewAdapter extends BaseQuickAdapter<ChannelMenu, BaseViewHolder> {

    public ChannelMenuPreviewAdapter(@Nullable List<ChannelMenu> data) {
        // The layout choice matches the selected rows in ChannelMenuEditAdapter and depends on
        // AppConfig.isHaiwenChannel.
        super(AppConfig.isHaiwenChannel() ? R.layout.haiwen_item_channel_menu_selected : R.layout.item_channel_menu_selected, data);
    }

    private void bindCustomItem(BaseViewHolder helper, final ChannelMenu channelMenu) {
        CustomMenu customMenu = channelMenu.getCustomMenu();
        helper.setText(R.id.name, customMenu.getName());
        TextView textView = helper.getView(R.id.name);
        // Colour and alpha are reset on every bind because a recycled row may still carry the
        // dimmed style of a system menu without permission.
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.item_title));
        textView.setAlpha(1f);
        ImageView imageView = helper.getView(R.id.image);
        imageView.setAlpha(1f);
        ((RequestBuilder) Glide.with(mContext)
                .load(customMenu.getUrl())
                .transform(new CenterCrop(), new CircleCrop()))
                .into(imageView);
    }

    private void bindSystemItem(BaseViewHolder helper, final ChannelMenu channelMenu) {
        TextView textView = helper.getView(R.id.name);
        textView.setText(channelMenu.getName());
        ImageView imageView = helper.getView(R.id.image);
        // Cancels any custom-menu image still loading into this recycled view before the local
        // icon is set.
        Glide.with(mContext).clear(imageView);
        imageView.setImageResource(channelMenu.getIcon());
        // A menu without permission is shown at 60% opacity in the label colour; a permitted one
        // is shown at full opacity in the title colour.
        if (channelMenu.isHasPermission()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.item_title));
            textView.setAlpha(1);
            imageView.setAlpha(1f);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.item_label));
            textView.setAlpha(0.6f);
            imageView.setAlpha(0.6f);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChannelMenu channelMenu) {
        // Passing false hides the edit icon; this preview has no editing.
        helper.setGone(R.id.edit, false);
        if (!channelMenu.isCustomMenu()) {
            bindSystemItem(helper, channelMenu);
        } else {
            bindCustomItem(helper, channelMenu);
        }
        ViewUtils.prepareClickView(helper.getView(R.id.container));
        // Taps on the container are reported through the adapter's item child click listener
        // rather than handled here.
        helper.addOnClickListener(R.id.container);
    }
}
