/*
 * Binds each Notice into a list row: its title, a relative publish time, its read count, an
 * importance marker and a centre-cropped image loaded by Glide. The image falls back to a default
 * notice picture while loading or on failure. When showDivider is true, each row's background and
 * divider are chosen by position, so the rows read as one grouped block. Each row's container
 * forwards clicks through a PositionClickListener carrying that row's position.
 */
package com.eltenor.owner.module.notice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltenor.owner.R;
import com.eltenor.owner.base.architecture.base.BaseAdapter;
import com.eltenor.owner.base.architecture.base.BaseHolder;
import com.eltenor.owner.base.architecture.media.FormatUtils;
import com.eltenor.owner.bean.notice.Notice;

import java.util.List;

public class NoticeAdapter extends BaseAdapter<Notice> {

	/**
	 * When true, bindItem picks a background and divider state per position; when false, the
	 * layout's own background is left in place.
	 */
	private boolean showDivider;
	private Context context;

	public NoticeAdapter(Context context, List<Notice> items, int itemLayoutId) {
		super(context, items, itemLayoutId);
		this.context = context;
	}


	@Override
	public void bindItem(BaseHolder holder, Notice itemData, int position) {
		if (showDivider){
			View container = holder.findView(R.id.container);
			View divider = holder.findView(R.id.divider);
			// With three items, position 0 gets the top background with a divider, position 1 the
			// plain background with a divider, and position 2 the bottom background with its
			// divider hidden, so no line sits under the last row.
			if (getItemCount() > 1) {
				if (position == 0) {
					container.setBackgroundResource(R.drawable.bg_item_interval_top);
					divider.setVisibility(View.VISIBLE);
				} else if (position == getItemCount() - 1){
					container.setBackgroundResource(R.drawable.bg_item_interval_bottom);
					divider.setVisibility(View.GONE);
				} else {
					container.setBackgroundResource(R.drawable.bg_item);
					divider.setVisibility(View.VISIBLE);
				}
			} else {
				// A single row is both first and last, so it takes the standalone interval
				// background.
				container.setBackgroundResource(R.drawable.bg_item_interval);
			}
		}
		holder.setText(R.id.title, itemData.getTitle());
		holder.setText(R.id.time, String.format("发布时间:%s", FormatUtils.formatRelativeTime(itemData.getTime())));
		holder.setText(R.id.readCount, String.format("阅读量:%s", itemData.getReadCount()));
		holder.setVisibility(R.id.important, itemData.important() ? View.VISIBLE : View.GONE);

		// Uses the Context kept by the constructor, since Glide needs one to start a request.
		Glide.with(context).asBitmap()
				.load(itemData.getImgUrl())
				.placeholder(R.mipmap.ic_default_notice)
				.error(R.mipmap.ic_default_notice)
				.centerCrop()
				.into((ImageView) holder.findView(R.id.image));

		holder.setClickListener(R.id.container, new PositionClickListener(position));

	}
}
